/*
 * Runnable that sets the visibility of the fragment's myProfile view from the hidden flag given at
 * construction.
 */
package app.doctor.forms;

import android.view.View;

import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

public final class ProfileVisibilityRunnable implements Runnable {
    public final DocChoosePhotoFragment fragment;
    public final boolean hidden;

    public ProfileVisibilityRunnable(DocChoosePhotoFragment docChoosePhotoFragment, boolean hidden) {
        this.fragment = docChoosePhotoFragment;
        this.hidden = hidden;
    }

    @Override
    public final void run() {
        DocChoosePhotoFragment fragment = this.fragment;
        if (hidden) {
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            fragment.myProfile.setVisibility(View.INVISIBLE);
        } else {
            fragment.myProfile.setVisibility(View.VISIBLE);
        }
    }
}
