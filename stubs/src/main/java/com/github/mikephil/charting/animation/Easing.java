// Stand-in for MPAndroidChart (JitPack only): animation.Easing.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    public static final EasingFunction EaseInQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input * input;
        }
    };

    public static final EasingFunction EaseOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return -input * (input - 2f);
        }
    };

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            input *= 2f;
            if (input < 1f) {
                return 0.5f * input * input;
            }
            input -= 1f;
            return -0.5f * (input * (input - 2f) - 1f);
        }
    };

    public static final EasingFunction EaseInOutCubic = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            input *= 2f;
            if (input < 1f) {
                return 0.5f * input * input * input;
            }
            input -= 2f;
            return 0.5f * (input * input * input + 2f);
        }
    };
}
