/*
 * Glide request listener for a drawable load whose two callbacks both return false. Returning
 * false tells Glide the event was not handled, so its default behaviour runs: the loaded image is
 * set on the target, or the usual failure handling runs.
 */
package app.account.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

public class ProfileImageRequestListener implements RequestListener<Drawable> {

    public ProfileImageRequestListener(DoctorEditAccountFragment fragment) {}

    @Override
    public boolean onResourceReady(Drawable resource,
        Object model,
        Target<Drawable> target,
        DataSource dataSource,
        boolean isFirstResource) {

        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e,
        Object model,
        Target<Drawable> target,
        boolean isFirstResource) {

        return false;
    }

}
