/*
 * Runs after a profile image file upload succeeds. It closes the progress dialog and asks storage
 * for the file's download URL. Once that resolves on the main thread, it records the URL on the
 * fragment, sets it as the signed-in user's photo and calls observeProfileImageUpdate.
 * ProfileUpdateSuccessListener or ProfileUpdateFailureListener reports the profile update's
 * outcome.
 */
package app.account.ui;

import timber.log.Timber;

import android.app.ProgressDialog;
import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.storage.UploadTask;
import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

import java.util.concurrent.Executor;

public final class ProfileImageUploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {

    public ProfileImageUploadSuccessListener(
            DoctorEditAccountFragment fragment,
            ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        progressDialog.dismiss();
        Task<Uri> downloadUrlTask = taskSnapshot.getStorage().getDownloadUrl();
        // The rest runs once the download URL has been resolved
        downloadUrlTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> {
        // A failed URL lookup yields null, which is still written to fragment.profileImageUri but
        // skips the profile update.
        Uri uri = task.isSuccessful() ? task.getResult() : null;
        boolean removePhoto = true;
        Timber.i("uri profile pic %s", uri);
        fragment.profileImageUri = uri;
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null && uri != null) {
            // Inside this block uri is non-null, so removePhoto ends up false and the request sets
            // the photo to uri.
            if (uri != null) {
                removePhoto = false;
            }
            Task<Void> updateTask = user.updateProfile(new UserProfileChangeRequest.Builder()
                    .setPhotoUri(removePhoto ? null : uri).build());
            Executor executor = TaskExecutors.MAIN_THREAD;
            updateTask.addOnSuccessListener(executor, new ProfileUpdateSuccessListener(fragment));
            updateTask.addOnFailureListener(executor, new ProfileUpdateFailureListener(fragment));
        }
        // This runs whether or not the profile update was started, and always after
        // profileImageUri has been assigned.
        fragment.observeProfileImageUpdate();
        });
    }

    public final DoctorEditAccountFragment fragment;

    public final ProgressDialog progressDialog;
}
