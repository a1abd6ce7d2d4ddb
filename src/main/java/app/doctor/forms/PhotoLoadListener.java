/*
 * Records the outcome of a Glide photo load on the fragment: a failure sets its uploading state to
 * true, while success sets it to false and stores the URI text as the pending photo name.
 */
package app.doctor.forms;

import timber.log.Timber;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

public class PhotoLoadListener implements RequestListener<Drawable>
{
    public final DocChoosePhotoFragment fragment;
    public final Uri uri ;

    public PhotoLoadListener(DocChoosePhotoFragment fragment, Uri uri)
    {
        this.fragment = fragment ;
        this.uri = uri ;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
    {
        Timber.i("fail");
        DocChoosePhotoFragment.setUploadingState(fragment, true);
        // Returning false leaves Glide to continue its usual failure handling, such as notifying
        // the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
    {
        Timber.i("ready");
        DocChoosePhotoFragment.setUploadingState(fragment, false);
        // String.valueOf turns a null uri into the text "null" rather than throwing.
        fragment.pendingPhotoName = String.valueOf(uri);
        return false;
    }
}
