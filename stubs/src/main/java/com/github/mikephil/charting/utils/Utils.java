// Stand-in for MPAndroidChart (JitPack only): utils.Utils.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    /** dp to pixels with the display density of the device. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
