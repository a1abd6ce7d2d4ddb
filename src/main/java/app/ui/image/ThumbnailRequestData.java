/*
 * Animates a shimmer by moving a gradient across the drawable's bounds. setImageConfig builds a
 * ValueAnimator that runs from 0 to 1 and rebuilds the gradient shader. Each animation frame
 * stores its value in progress and redraws, and draw turns that value into an offset for the
 * gradient. The shader is rebuilt whenever the bounds change, because its length follows the
 * bounds. attach starts the animation and shows a view, and finish cancels the animation and hides
 * that view.
 */
package app.ui.image;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A shimmering placeholder drawable for image loads: a highlight band sweeps across a grey base as
 * set by its ImageConfig. It can also be attached to a progress view, which it shows until the
 * load finishes.
 */
public class ThumbnailRequestData extends Drawable implements ValueAnimator.AnimatorUpdateListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Builder defaults: a 1000 ms sweep, base alpha 0.3, highlight alpha 1, direction 0, endless
     * repeats and auto start.
     */
    private ImageConfig config = new ImageConfig.Builder().build();
    private ValueAnimator animator;
    private float progress;
    private View attachedView;

    /**
     * Running the default config here means animator is never null, which attach and finish rely
     * on.
     */
    public ThumbnailRequestData() {
        setImageConfig(config);
    }

    public void setImageConfig(ImageConfig imageConfig) {
        config = imageConfig;
        // Cancelling and removing listeners stops the old animator from calling onAnimationUpdate
        // after it is replaced.
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(config.duration);
        // A negative count repeats forever. A count of 2 gives three sweeps in total.
        animator.setRepeatCount(config.repeatCount < 0 ? ValueAnimator.INFINITE : config.repeatCount);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        // The shader reads config, so config must be assigned before this call.
        updateShader();
        if (config.autoStart) {
            animator.start();
        }
        invalidateSelf();
    }

    /** Shows the given view (e.g. a progress bar) until finish() is called. */
    public void attach(View view) {
        attachedView = view;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // The check keeps an animation that is already running from restarting.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    /** Stops the shimmer and hides the attached view. */
    public void finish() {
        // Cancelling leaves progress at its last value, so the next draw shows the band where it
        // stopped.
        animator.cancel();
        if (attachedView != null) {
            attachedView.setVisibility(View.GONE);
            attachedView = null;
        }
        invalidateSelf();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateShader();
    }

    private void updateShader() {
        Rect bounds = getBounds();
        boolean vertical = config.direction == 1 || config.direction == 3;
        // With a minimum of 1, empty bounds still give the gradient a non-zero length.
        float size = Math.max(1, vertical ? bounds.height() : bounds.width());
        // The alpha is scaled to 0..255 and truncated: 0.3 gives 76.
        int base = Color.argb((int) (config.baseAlpha * 255), 200, 200, 200);
        int highlight = Color.argb((int) (config.highlightAlpha * 255), 255, 255, 255);
        // The highlight peaks at the midpoint, fading from 0.3 to 0.7 of the length. CLAMP fills
        // the rest with the base colour.
        paint.setShader(new LinearGradient(0, 0, vertical ? 0 : size, vertical ? size : 0,
                new int[]{base, highlight, base}, new float[]{0.3f, 0.5f, 0.7f}, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        boolean vertical = config.direction == 1 || config.direction == 3;
        boolean reverse = config.direction == 2 || config.direction == 3;
        float size = vertical ? bounds.height() : bounds.width();
        // The offset runs from -size to +size. For a width of 200 at progress 0.25: 0.25 × 400 −
        // 200 = −100, so the band is shifted 100 px left. Directions 2 and 3 invert progress to
        // move the other way.
        float offset = (reverse ? 1f - progress : progress) * 2 * size - size;
        canvas.save();
        canvas.clipRect(bounds);
        // The canvas is translated, and the rectangle is drawn shifted back by the same amount, so
        // it still covers the bounds. Only the shader, which moves with the canvas, slides;
        // clipRect keeps the drawing inside the bounds.
        canvas.translate(vertical ? 0 : offset, vertical ? offset : 0);
        canvas.drawRect(bounds.left - (vertical ? 0 : offset), bounds.top - (vertical ? offset : 0),
                bounds.right - (vertical ? 0 : offset), bounds.bottom - (vertical ? offset : 0), paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT, because both gradient colours can carry partial alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
