/*
 * Shares a Firebase short dynamic link. When link creation succeeds, it puts the short link into a
 * plain-text SEND intent and shows a share chooser from the test details fragment.
 */
package app.home.callbacks;

import android.content.Intent;
import android.net.Uri;

import timber.log.Timber;

import com.fenmelia.drmind.home.view.TestDetailsFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class DynamicLinkShareListener implements OnCompleteListener<ShortDynamicLink> {
    public final TestDetailsFragment fragment;

    public DynamicLinkShareListener(TestDetailsFragment testDetailsFragment) {
        this.fragment = testDetailsFragment;
    }

    /**
     * Nothing is shared unless the task succeeded.
     */
    @Override
    public void onComplete(Task<ShortDynamicLink> task) {
        if (task.isSuccessful()) {
            Uri uri = task.getResult().getShortLink();
            task.getResult().getPreviewLink();
            Timber.d("dynamicLinkUri%s", uri);
            try {
                // Building the intent and starting the chooser sit inside the try block, so a
                // failure here is printed and dropped.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", uri.toString());
                // startActivity throws if the fragment is no longer attached to an activity; the
                // catch absorbs this.
                fragment.startActivity(Intent.createChooser(intent, "Share link!"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
