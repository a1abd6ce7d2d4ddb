/*
 * When run, hides the soft keyboard for the window of the view it was built with;
 * ExpertiseSelectionDialog.dismiss() posts it.
 */
package app.doctor.forms;

import timber.log.Timber;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class HideKeyboardRunnable implements Runnable {

    public final View view;
    public HideKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        Timber.i("close keyboard");
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
