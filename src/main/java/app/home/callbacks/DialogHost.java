package app.home.callbacks;

import android.content.Context;

/**
 * Holds the context and the activity callback used by the generated dialogs.
 */
public class DialogHost {
    /**
     * context of the host activity.
     */
    public final Context context;

    /**
     * callback to the host activity.
     */
    public Callback callback;

    /**
     * public constructor for the DialogHost.
     *
     * @param context  the activity context to host the dialog
     * @param callback activity callback, that will be invoked within the dialog view click callbacks.
     */
    public DialogHost(Context context, Callback callback) {
        this.context = context;
        // callback is left mutable. Click listeners cast it to MainActivity, so it must be one
        // when they fire.
        this.callback = callback;
    }

    /**
     * callback interface for the dialog.
     */
    public interface Callback {
    }
}
