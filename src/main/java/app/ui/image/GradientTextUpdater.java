package app.ui.image;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

public class GradientTextUpdater implements Runnable {
    // The view whose paint is updated
    public final FenmeliaGradientTextView view;

    // Constructor to initialize the view
    public GradientTextUpdater(FenmeliaGradientTextView view) {
        this.view = view;
    }

    // Updates the bounds, the stroke and the gradient shader of the view
    @Override
    public void run() {
        // Nothing changes unless defaultUnderline is set.
        if (view.defaultUnderline) {
            // Set text color to red initially
            view.getPaint().setColor(Color.RED);

            // Get the view bounds and set them to the bounding rectangle
            view.bounds.left = 0;
            // Uses the current view size, which is zero before the view has been laid out.
            view.bounds.right = view.getWidth();
            view.bounds.bottom = view.getHeight();
            view.bounds.top = 0;

            // Apply underline stroke
            view.paint.setStrokeWidth(view.underlineWidth);

            // Update and set the gradient shader to the text
            Shader textShader = new LinearGradient(
                    0, 0, 0, view.getTextSize(),
                    view.startColor, view.endColor,
                    Shader.TileMode.CLAMP);

            // With a shader set, the paint draws the gradient and keeps only the alpha of the red
            // colour.
            view.getPaint().setShader(textShader);
        }
    }
}
