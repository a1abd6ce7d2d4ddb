/*
 * Click listener for the edit basic profile fragment that asks the fragment to update its
 * selection style on every click, always passing the value 2.
 */
package app.account.ui;

import android.view.View;

import com.fenmelia.drmind.doctor.my_account.EditBasicProfileFragment;

public final class EditBasicProfileClickListener implements View.OnClickListener {

    public EditBasicProfileClickListener(
            EditBasicProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        fragment.updateSelectionStyle(2);
    }

    public final EditBasicProfileFragment fragment;
}
