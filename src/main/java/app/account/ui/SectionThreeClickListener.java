/*
 * Applies selection style 3 on the basic-profile edit screen whenever the attached view is
 * clicked.
 */
package app.account.ui;

import android.view.View;

import com.fenmelia.drmind.doctor.my_account.EditBasicProfileFragment;

public final class SectionThreeClickListener implements View.OnClickListener {
    public SectionThreeClickListener(EditBasicProfileFragment editBasicProfileFragment) {
        this.fragment = editBasicProfileFragment;
    }

    public final EditBasicProfileFragment fragment;

    @Override
    public void onClick(View view) {
        // The clicked view is not read; only the fixed number is passed on.
        this.fragment.updateSelectionStyle(3);
    }
}
