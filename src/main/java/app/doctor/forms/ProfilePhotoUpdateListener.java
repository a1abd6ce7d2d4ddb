/*
 * Runs after a Firebase Storage upload succeeds for the photo-choosing fragment. It closes the
 * progress dialog, asks the uploaded file's storage reference for its download URL, and once that
 * arrives sets it as the signed-in user's profile photo. The profile update reports back on the
 * main thread, either through ImageUploadSuccessListener with the URL or through
 * ProfileImageFailureListener.
 */
package app.doctor.forms;

import com.google.firebase.storage.UploadTask;

import timber.log.Timber;
import com.google.android.gms.tasks.TaskExecutors;

import android.app.ProgressDialog;
import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.fenmelia.drmind.walkthrough.doctor.views.DocChoosePhotoFragment;


import java.util.Objects;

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
        UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) obj;
        Objects.requireNonNull(fragment);
        // Dismissed before the URL lookup, so no progress is shown during the later steps.
        progressDialog.dismiss();
        Task<Uri> task = snapshot.getStorage().getDownloadUrl();
        // the rest runs once the download url task has completed
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, uri -> {
        Timber.i("uri profile pic %s", uri);

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user, the URL is logged and nothing else happens.
        if (user != null) {
            user.updateProfile(new UserProfileChangeRequest.Builder().setPhotoUri(uri).build()).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ImageUploadSuccessListener(fragment, uri)).addOnFailureListener(TaskExecutors.MAIN_THREAD, new ProfileImageFailureListener(fragment));
        }
        });
    }
}
