/*
 * Holds a dialog's context, title and optional listener; the listener interface declares no
 * methods, so users cast it to a concrete type.
 */
package app.ui.widget;

import android.content.Context;

public class DialogConfig {
    public Context context;
    public Listener listener;
    public String title;

    public interface Listener {
    }

    public DialogConfig(Context context2, String str, Listener listener2) {
        this.context = context2;
        this.title = str;
        this.listener = listener2;
    }
}
