package app.doctor.callbacks;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.fenmelia.drmind.doctor.views.DoctorHomeFragment;

/**
 * Both callbacks return false, so Glide goes on with its own handling. The fragment argument is
 * not kept.
 */
public class DoctorImageListener implements e.b.a.n.d_2 {

    public DoctorImageListener(DoctorHomeFragment fragment) {

    }

    @Override
    public boolean a(GlideException e, Object model, e.b.a.n.h.h_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean b(Object resource, Object model, e.b.a.n.h.h_2 target, DataSource dataSource, boolean isFirstResource) {
        // This cast throws if the resource is not a Drawable.
        Drawable br = (Drawable) resource;

        return false;
    }

}
