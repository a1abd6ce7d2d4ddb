/*
 * Glide request listener built for DoctorHomeFragment. It keeps no reference to the fragment and
 * leaves both load outcomes to Glide's normal handling.
 */
package app.doctor.callbacks;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.fenmelia.drmind.doctor.views.DoctorHomeFragment;

public class DoctorImageListener implements RequestListener {

    public DoctorImageListener(DoctorHomeFragment fragment) {

    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide go on with its own failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The resource must be a Drawable, or this cast throws ClassCastException.
        Drawable br = (Drawable) resource;

        // Returning false lets Glide set the resource on the target as usual.
        return false;
    }

}
