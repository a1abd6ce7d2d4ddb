package app.util;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Small view helpers.
 */
public class ViewHelpers {

    /**
     * Gives the window a plain colour background (0 = transparent); does nothing without a window.
     */
    public static void setWindowBackground(int color, Window window) {
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }
}
