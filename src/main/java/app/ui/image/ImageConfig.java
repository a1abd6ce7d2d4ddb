package app.ui.image;

/**
 * Settings of the shimmering placeholder shown while an image loads: how long one sweep lasts,
 * the alpha of the base and of the moving highlight, the sweep direction (0 = left to right,
 * 1 = top to bottom, 2 = right to left, 3 = bottom to top), how often it repeats, and whether it
 * starts by itself.
 */
public class ImageConfig {

    public final long duration;
    public final float baseAlpha;
    public final float highlightAlpha;
    public final int direction;
    public final boolean autoStart;
    public final int repeatCount;
    public final boolean crossFade;

    private ImageConfig(Builder builder) {
        duration = builder.duration;
        baseAlpha = builder.baseAlpha;
        highlightAlpha = builder.highlightAlpha;
        direction = builder.direction;
        autoStart = builder.autoStart;
        repeatCount = builder.repeatCount;
        crossFade = builder.crossFade;
    }

    public static class Builder {
        private long duration = 1000L;
        private float baseAlpha = 0.3f;
        private float highlightAlpha = 1f;
        private int direction;
        private boolean autoStart = true;
        private int repeatCount = -1;
        private boolean crossFade;

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setBaseAlpha(float alpha) {
            this.baseAlpha = clamp(alpha);
            return this;
        }

        public Builder setHighlightAlpha(float alpha) {
            this.highlightAlpha = clamp(alpha);
            return this;
        }

        /** The alpha the sweep starts from, i.e. the base alpha. */
        public Builder setStartAlpha(float alpha) {
            return setBaseAlpha(alpha);
        }

        /** The alpha the sweep reaches, i.e. the highlight alpha. */
        public Builder setEndAlpha(float alpha) {
            return setHighlightAlpha(alpha);
        }

        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        /** Number of repeats after the first sweep; -1 repeats until stopped. */
        public Builder setRepeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
            return this;
        }

        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }

        private static float clamp(float alpha) {
            return Math.max(0f, Math.min(1f, alpha));
        }
    }
}
