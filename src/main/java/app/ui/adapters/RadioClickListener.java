/*
 * Handles a tap on a radio row from RadioAdapter. It casts the adapter's presenter to
 * ExpertiseSelectionDialog and records the tapped entry as the dialog's selectedItem. It then
 * marks only the matching index in the dialog's expertiseList as selected and refreshes the
 * dialog's adapter. If the dialog has a view, it hides the soft keyboard. Finally it passes the
 * entry's id to the registration fragment, obtained by casting the dialog's presenter, and then
 * dismisses the dialog.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenmelia.drmind.walkthrough.doctor.views.DocRegistrationFragment;

import app.account.callback.ClinicActionListenerExtra;
import app.account.callback.WidgetActionListener;
import app.account.model.RegCouncilModel;
import app.doctor.forms.ExpertiseSelectionDialog;

public class RadioClickListener implements View.OnClickListener {

    public RadioClickListener(RadioAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    public final RadioAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        ClinicActionListenerExtra activityListener = adapter.presenter;
        // The entry is read from the adapter's current items at the position captured when the row
        // was bound.
        RegCouncilModel selected = adapter.items.get(position);
        int position = this.position;
        ExpertiseSelectionDialog dialog = (ExpertiseSelectionDialog) activityListener;
        dialog.selectedItem = selected;
        // Only the clicked entry stays selected
        for (int i = 0; i < dialog.expertiseList.size(); i++) {
            if (position == i) {
                timber.log.Timber.i("TRUE : %s", i);
                dialog.expertiseList.get(position).selectedRegCouncil = true;
            } else {
                timber.log.Timber.i("false : %s", i);
                dialog.expertiseList.get(i).selectedRegCouncil = false;

            }
        }
        // The rebind makes each radio button's checked state read the flags just updated.
        dialog.adapter.notifyDataSetChanged();
        // The window token comes from the dialog's view, so the keyboard is hidden only when that
        // view exists.
        if (dialog.getView() != null) {
            InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(dialog.getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        WidgetActionListener fragmentListener = dialog.presenter;
        // selectedItem was set above, so council is the clicked entry. Its id reaches the
        // registration fragment before dismiss().
        RegCouncilModel council = dialog.selectedItem;
        DocRegistrationFragment fragment = (DocRegistrationFragment) fragmentListener;
        fragment.selectRegCouncil(council.getId());
        dialog.dismiss();
    }
}
