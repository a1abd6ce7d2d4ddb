package app.doctor.forms;

import android.app.ProgressDialog;
import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;

import e.f.b.d.p.j_2;

import java.util.Objects;

/**
 * Runs after an upload succeeds: it reads the download URI and sets it as the signed-in user's
 * photo.
 */
public final class ProfilePhotoUpdateListener implements OnSuccessListener {
    public final ProgressDialog progressDialog;
    public final DocChoosePhotoFragment fragment;


    public ProfilePhotoUpdateListener(DocChoosePhotoFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;

        this.progressDialog = progressDialog;
    }

    @Override
    public final void onSuccess(Object obj) {
        DocChoosePhotoFragment fragment = this.fragment;
        ProgressDialog progressDialog = this.progressDialog;
        e.f.e.f0.a0.b_2 snapshot = (e.f.e.f0.e0.b_2) obj;
        Objects.requireNonNull(fragment);
        // The progress dialog closes before the URI is read, so it closes even when no user is
        // signed in.
        progressDialog.dismiss();
        Task<Uri> task = snapshot.a().h();
        // wait until the download url task has completed
        while (!task.t()) {
        }
        Uri uri = task.q();
        n.a.a.c("uri profile pic %s", uri);

        // With no signed-in Firebase user the URI is only logged, and the profile stays unchanged.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            user.updateProfile(new UserProfileChangeRequest.Builder().setPhotoUri(uri).build()).k(j_2.a, new ImageUploadSuccessListener(fragment, uri)).h(j_2.a, new ProfileImageFailureListener(fragment));
        }
    }
}
