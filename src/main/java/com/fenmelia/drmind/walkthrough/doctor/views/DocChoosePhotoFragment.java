/*
 * Lets a doctor take or pick a profile photo, shows it in a round image view, and uploads a JPEG
 * copy to Firebase Storage. onCreate registers four activity-result launchers, each paired with a
 * separate callback class that receives this fragment. onViewCreated binds views with ButterKnife,
 * obtains activity-scoped view models, shows the signed-in user's current photo, and wires the
 * camera, gallery and change-picture taps. When otpAttempts emits 2, it writes pendingPhotoName
 * into the registration request. uploadProfilePicture displays a file with Glide and, once it has
 * loaded, compresses selectedBitmap and uploads it under the user's uid, with listeners driving a
 * progress dialog.
 */
package com.fenmelia.drmind.walkthrough.doctor.views;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.ChoosePhotoViewModel;
import com.fenmelia.drmind.login.model.LoginViewModel;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

import timber.log.Timber;
import app.ui.AppUiHelper;
import app.model.UserDetailsModel;
import app.image.CropImageContract;
import app.image.GalleryPickContract;
import app.ui.image.ImageCompressor;
import app.ui.widget.DefaultValues;
import app.doctor.forms.CameraPermissionListener;
import app.doctor.forms.CameraPermissionCallback;
import app.doctor.forms.DismissClickListener;
import app.doctor.forms.ImageCropCallback;
import app.doctor.forms.ImagePickedCallback;
import app.doctor.forms.PhotoLoadListener;
import app.doctor.forms.ProfilePhotoUpdateListener;
import app.doctor.forms.ProfileVisibilityRunnable;
import app.doctor.forms.StoragePermissionCallback;
import app.doctor.forms.UploadFailureListener;
import app.doctor.forms.UploadProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class DocChoosePhotoFragment extends Fragment {
    public ChoosePhotoViewModel choosePhotoViewModel;
    @BindView(R.id.tv_changePic)
    public FenmeliaGradientTextView tvChangePic;


    @BindView(R.id.profile)
    public ShapeableImageView myProfile;
    @BindView(R.id.tv_or)
    public AppCompatTextView tvOr;
    @BindView(R.id.img_camera_btn)
    public AppCompatImageView imgCameraBtn;
    @BindView(R.id.img_gallery_btn)
    public AppCompatImageView imgGalleryBtn;
    /**
     * Never read or written in this class.
     */
    public File photoFile;
    public Unbinder unbinder;
    public ActivityResultLauncher<Uri> takePictureLauncher;
    public ActivityResultLauncher<Object> pickImageLauncher;
    public ActivityResultLauncher<Object> galleryLauncher;
    public ActivityResultLauncher<String> cameraPermissionLauncher;
    /**
     * Created in onViewCreated with the view's context.
     */
    public ImageCompressor imageLoader;
    public LoginViewModel loginViewModel;
    public String pendingName = "";
    /**
     * Starts null, so the registration user gets a null photo unless this is assigned before
     * otpAttempts emits 2.
     */
    public String pendingPhotoName;

    /**
     * Compressed in onResourceReady, so it must be non-null before uploadProfilePicture's load
     * succeeds.
     */
    public Bitmap selectedBitmap;

    /**
     * Set in launchCamera; the TakePicture contract writes the captured image to this URI.
     */
    public Uri cameraImageUri;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate meets the rule that registerForActivityResult runs before the
        // fragment is STARTED. Crop results go to ImagePickedCallback.
        pickImageLauncher = registerForActivityResult(new CropImageContract(), new ImagePickedCallback(this));
        // Gallery picks go to ImageCropCallback.
        galleryLauncher = registerForActivityResult(new GalleryPickContract(), new ImageCropCallback(this));
        // TakePicture reports a boolean success to StoragePermissionCallback.
        takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new StoragePermissionCallback(this));
        // The granted or denied boolean goes to CameraPermissionCallback.
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraPermissionCallback(this));

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_choose_photo, container, false);

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding happens only inside this check, which is why onDestroyView tests unbinder for
        // null.
        if (isAdded()) {
            // Binding happens only when isAdded() is true, which is why onDestroyView checks unbinder
            // for null.
            unbinder = ButterKnife.bind(this, view);
            // Activity scope shares both view models with sibling fragments, including
            // DocBiographyFragment's LoginViewModel.
            choosePhotoViewModel = new ViewModelProvider(getActivity()).get(ChoosePhotoViewModel.class);
            loginViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
            // The existing photo is shown only when a user is signed in and has a photo URL;
            // otherwise the view keeps its layout state.
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                Uri photo = user.getPhotoUrl();
                if (photo != null) {
                    setImage(photo, myProfile);
                }
            }
            imageLoader = new ImageCompressor(view.getContext());
            imgCameraBtn.setOnClickListener(v -> {
                // Runtime permissions exist only from API 23; below that the permission is granted
                // at install time, so the camera opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // This string literal is the same value as Manifest.permission.CAMERA.
                    if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        launchCamera();
                    } else if (shouldShowRequestPermissionRationale("android.permission.CAMERA")) { // User has denied before
                        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
                        dialog.setTitle("Camera Permission");
                        dialog.setMessage("We Need Camera permission to take your photo");


                        // Both buttons receive the dialog, so their listeners can dismiss it.
                        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Enable", new CameraPermissionListener(this, dialog));
                        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Decline", new DismissClickListener(this, dialog));

                        dialog.show();
                    } else {
                        // With no rationale to show, the system prompt is launched directly, and
                        // its result goes to CameraPermissionCallback.
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA, null);
                    }
                } else {
                    launchCamera();
                }
            });


            imgGalleryBtn.setOnClickListener(view1 -> {
                getImageFromStorage();
            });
            // Tapping change-picture sets the uploading state to true after the same 100 ms delay.
            tvChangePic.setOnClickListener(v -> setUploadingState(this, true));

            // Observed with the view lifecycle owner, so it stops when the view is destroyed.
            loginViewModel.otpAttempts.observe(getViewLifecycleOwner(), position -> {
                Timber.i("Position %s", position);
                // on position 2, put the photo name into the registration request
                if (position == 2) {
                    String photo = pendingPhotoName;
                    UserDetailsModel user1 = new UserDetailsModel(null,null, null, null, null, null, null, null, null, null, null, photo, null, null);

                    loginViewModel.getRegistrationRequest().setUser(user1);
                }
            });
        }

    }

    public final void launchCamera() {
        if (getContext() != null) {
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app; the image is written to a new temp file.
            cameraImageUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", new File(AppUiHelper.createTempImageFile(getContext())));
            takePictureLauncher.launch(cameraImageUri, null);
        }
    }


    private void getImageFromStorage() {
        Timber.i("getImageFromStorage: ");

        // The hosting activity is passed as the contract input.
        galleryLauncher.launch(getActivity(), null);
    }

    public static void setUploadingState(DocChoosePhotoFragment fragment, boolean uploading) {
        // The no-argument Handler uses the calling thread's Looper, so this must run on a Looper
        // thread such as the main thread; the runnable applies the state 100 ms later.
        new Handler().postDelayed(new ProfileVisibilityRunnable(fragment, uploading), 100);
    }


    /**
     * Loads through the application context, so the request is not tied to this fragment's
     * lifecycle.
     */
    public void setImage(@NonNull Uri imagePath, @NonNull ShapeableImageView view) {

            view.setVisibility(View.VISIBLE);
            RequestBuilder request;
            request = Glide.with(getActivity().getApplicationContext()).asDrawable();


            request = request.load(imagePath);

            // DATA caches only the original source bytes on disk.
            DiskCacheStrategy scaleType = DiskCacheStrategy.DATA;
            int placeholderId = DefaultValues.IMG_DEFAULT;
            request = (RequestBuilder) request.diskCacheStrategy(scaleType);
            // Skipping the memory cache makes every load read from the disk cache or the source.
            request = (RequestBuilder) request.skipMemoryCache(true);
            // PhotoLoadListener is given the URI that was requested.
            request.listener(new PhotoLoadListener(this, imagePath));
            request = (RequestBuilder) request.centerCrop();

            request.into(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the field references should not be used after this.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Shows the file in myProfile first; the upload starts only after Glide reports the image
     * ready, and it sends selectedBitmap rather than the file.
     */
    public final void uploadProfilePicture(File userProfilePath) {
        Timber.i("picture %s", userProfilePath);
            myProfile.setVisibility(View.VISIBLE);
            RequestBuilder request = Glide.with(getActivity().getApplicationContext()).asDrawable();


            request = request.load(userProfilePath);
            int placeholderId = DefaultValues.IMG_DEFAULT;
            DiskCacheStrategy scaleType = DiskCacheStrategy.DATA;

            request = (RequestBuilder) request.diskCacheStrategy(scaleType);
            request = (RequestBuilder) request.skipMemoryCache(true);
            RequestListener listen = new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target target, boolean isFirstResource) {
                    Timber.i("fail");
                    // A failed load sets the uploading state to true; returning false lets Glide
                    // pass the failure on to the target as usual.
                    setUploadingState(DocChoosePhotoFragment.this, true);
                    return false;
                }

                @Override
                public boolean onResourceReady(@NonNull Object resource, @NonNull Object model, Target target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    Timber.i("ready");

                    // A successful display clears the uploading state before the upload begins.
                    setUploadingState(DocChoosePhotoFragment.this, false);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The quality of 50 is on JPEG's 0 to 100 scale, applied to selectedBitmap.
                    selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    // Without a signed-in user the image is still shown but nothing is uploaded.
                    if (user != null) {
                        String uid = user.getUid();
                        // Create a storage reference from our app
                        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
                        StorageReference storageReference = firebaseStorage.getReference();

                        // The dialog is handed to all three upload listeners below.
                        final ProgressDialog dialog = new ProgressDialog(getContext());
                        dialog.setTitle("Profile Picture Saving...");
                        dialog.show();

                        // upload metadata with content type image/jpg
                        StorageMetadata metadata = new StorageMetadata.Builder().setContentType("image/jpg").build();

                        // The path is fixed per user, so each upload replaces the same object; for
                        // uid abc it is uploads/abc/profile/profileImage.jpg.
                        String path = "uploads/" + uid + "/profile/profileImage.jpg";
                        StorageReference storageRef = storageReference.child(path);
                        // putBytes starts the upload at once; the listeners are attached just
                        // after.
                        UploadTask uploadTask = storageRef.putBytes(baos.toByteArray(), metadata);

                        uploadTask.addOnSuccessListener(new ProfilePhotoUpdateListener(DocChoosePhotoFragment.this, dialog));
                        uploadTask.addOnFailureListener(new UploadFailureListener(DocChoosePhotoFragment.this, dialog));
                        uploadTask.addOnProgressListener(new UploadProgressListener(DocChoosePhotoFragment.this, dialog));

                    }
                    // Returning false lets Glide set the loaded drawable on myProfile.
                    return false;
                }
            };
            request.listener(listen);
            request = (RequestBuilder) request.centerCrop();

            request.into(myProfile);
    }


}
