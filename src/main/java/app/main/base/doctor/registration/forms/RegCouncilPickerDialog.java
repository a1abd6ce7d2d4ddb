/*
 * Shows the registration councils as a single-choice dialog and reports the tapped council's id
 * back to the registration form. The caller fills councilList and listener before the dialog is
 * shown, because onCreateDialog reads both when it builds the rows. A council's selectedRegCouncil
 * flag decides which row starts checked.
 */
package app.main.base.doctor.registration.forms;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenmelia.drmind.walkthrough.doctor.views.DocRegistrationFragment;

import app.account.callback.WidgetActionListener;
import app.account.model.RegCouncilModel;

import java.util.ArrayList;

/**
 * Single-choice list of registration councils. The chosen council's id goes back to the
 * DocRegistrationFragment held as listener.
 */
public class RegCouncilPickerDialog extends DialogFragment {
    /**
     * Read when the dialog is created, so changes made after it is shown do not reach the list;
     * row positions match list indexes.
     */
    public ArrayList<RegCouncilModel> councilList = new ArrayList<>();
    public WidgetActionListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Titles and the checked row come from one pass; -1 leaves no row checked, and if several
        // councils are flagged the last one wins, for example flags on rows 1 and 3 check row 3.
        String[] titles = new String[councilList.size()];
        int checked = -1;
        for (int i = 0; i < councilList.size(); i++) {
            titles[i] = councilList.get(i).getRegCouncilTitle();
            if (councilList.get(i).selectedRegCouncil) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(titles, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a DocRegistrationFragment listener receives the choice; with any
                        // other listener, or none, the tap just closes the dialog.
                        if (listener instanceof DocRegistrationFragment) {
                            ((DocRegistrationFragment) listener).selectRegCouncil(councilList.get(which).getId());
                        }
                        dismiss();
                    }
                })
                .create();
    }
}
