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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import c.a.e.b_2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.ChoosePhotoViewModel;
import com.fenmelia.drmind.login.model.LoginViewModel;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;

import e.b.a.j.n.i_2;
import e.b.a.n.h.h_2;
import e.f.e.f0.a0;
import e.f.e.f0.t;
import e.f.e.f0.y;
import e.f.e.f0.z;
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
import app.doctor.forms.ProfileImageLoadListener;
import app.doctor.forms.ProfilePhotoUpdateListener;
import app.doctor.forms.ProfileVisibilityRunnable;
import app.doctor.forms.StoragePermissionCallback;
import app.doctor.forms.UploadFailureListener;
import app.doctor.forms.UploadProgressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Lets a doctor pick a profile photo from the camera or gallery. The chosen photo name goes into
 * the registration request at position 2, and the loaded image is uploaded to Firebase Storage as
 * a JPEG.
 */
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
    public File photoFile;
    public Unbinder unbinder;
    public b_2<Uri> takePictureLauncher;
    public b_2<Uri> pickImageLauncher;
    public b_2<Context> galleryLauncher;
    public b_2<String> cameraPermissionLauncher;
    public ImageCompressor imageLoader;
    public LoginViewModel loginViewModel;
    public String pendingName = "";
    public String pendingPhotoName;

    public Bitmap selectedBitmap;

    public Uri cameraImageUri;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four launchers are created once per instance in onCreate, before any click handler
        // below can use them.
        pickImageLauncher = P0(new CropImageContract(), new ImagePickedCallback(this));
        galleryLauncher = P0(new GalleryPickContract(), new ImageCropCallback(this));
        takePictureLauncher = P0(new c.a.e.d.f_2(), new StoragePermissionCallback(this));
        cameraPermissionLauncher = P0(new c.a.e.d.d_2(), new CameraPermissionCallback(this));

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_choose_photo, container, false);

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (d0()) {
            // Binding happens only when d0() is true, which is why onDestroyView checks unbinder
            // for null.
            unbinder = ButterKnife.a(this, view);
            choosePhotoViewModel = new ViewModelProvider(D()).get(ChoosePhotoViewModel.class);
            loginViewModel = new ViewModelProvider(D()).get(LoginViewModel.class);
            // A signed-in user who already has a photo URI sees it at once.
            FirebaseUser user = FirebaseAuth.getInstance().f;
            if (user != null) {
                Uri photo = user.F1();
                if (photo != null) {
                    setImage(photo, myProfile);
                }
            }
            imageLoader = new ImageCompressor(view.getContext());
            imgCameraBtn.setOnClickListener(v -> {
                // Below API 23 the camera permission is granted at install time, so the camera
                // opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (c.i.c.a.a(R0(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        launchCamera();
                    } else if (this.J != null && this.J.h("android.permission.CAMERA")) { // User has denied before
                        AlertDialog dialog = new AlertDialog.Builder(G()).create();
                        dialog.setTitle("Camera Permission");
                        dialog.setMessage("We Need Camera permission to take your photo");


                        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Enable", new CameraPermissionListener(this, dialog));
                        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Decline", new DismissClickListener(this, dialog));

                        dialog.show();
                    } else {
                        // With no earlier denial, the permission is requested directly;
                        // CameraPermissionCallback handles the answer.
                        cameraPermissionLauncher.a(Manifest.permission.CAMERA, null);
                    }
                } else {
                    launchCamera();
                }
            });


            imgGalleryBtn.setOnClickListener(view1 -> {
                getImageFromStorage();
            });
            tvChangePic.setOnClickListener(v -> setUploadingState(this, true));

            // At position 2 a new UserDetailsModel carries only the photo name, in the twelfth
            // argument. It replaces any user already on the request, and the name may be null if
            // no photo was chosen.
            loginViewModel.otpAttempts.observe(D(), position -> {
                n.a.a.c("Position %s", position);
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
        if (G() != null) {
            // The authority must match a FileProvider declared as "<package>.provider". The URI is
            // kept in cameraImageUri so the result callback can find the captured file.
            cameraImageUri = FileProvider.b(G(), G().getPackageName() + ".provider", new File(AppUiHelper.createTempImageFile(G())));
            takePictureLauncher.a(cameraImageUri, null);
        }
    }


    private void getImageFromStorage() {
        n.a.a.c("getImageFromStorage: ");

        galleryLauncher.a(D(), null);
    }

    public static void setUploadingState(DocChoosePhotoFragment fragment, boolean uploading) {
        // new Handler() binds to the calling thread's Looper, so this must run on a Looper thread;
        // the change lands 100 ms later.
        new Handler().postDelayed(new ProfileVisibilityRunnable(fragment, uploading), 100);
    }


    public void setImage(@NonNull Uri imagePath, @NonNull ShapeableImageView view) {

            view.setVisibility(View.VISIBLE);
            e.b.a.e_2 request;
            request = e.b.a.b_2.d(D().getApplicationContext()).i();


            request.U = imagePath;

            request.X = true;
            i_2 scaleType = i_2.c;
            int placeholderId = DefaultValues.IMG_DEFAULT;
            request = (e.b.a.e_2) request.f(scaleType);
            request = (e.b.a.e_2) request.u(true);
            request.z(new ProfileImageLoadListener(this, imagePath));
            request = (e.b.a.e_2) request.b();

            request.D(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.a();
    }

    /**
     * Shows the file in myProfile, and once it has loaded, uploads selectedBitmap rather than the
     * file. selectedBitmap must already be set by then.
     */
    public final void uploadProfilePicture(File userProfilePath) {
        n.a.a.c("picture %s", userProfilePath);
            myProfile.setVisibility(View.VISIBLE);
            e.b.a.e_2 request = e.b.a.b_2.d(D().getApplicationContext()).i();


            request.U = userProfilePath;
            request.X = true;
            int placeholderId = DefaultValues.IMG_DEFAULT;
            i_2 scaleType = i_2.c;

            request = (e.b.a.e_2) request.f(scaleType);
            request = (e.b.a.e_2) request.u(true);
            e.b.a.n.d_2 listen = new e.b.a.n.d_2() {
                @Override
                public boolean a(@Nullable GlideException e, Object model, @NonNull h_2 target, boolean isFirstResource) {
                    n.a.a.c("fail");
                    // A failed load sets the uploading state to true; a successful one sets it to
                    // false before uploading.
                    setUploadingState(DocChoosePhotoFragment.this, true);
                    // Returning false in both callbacks leaves placing the result in the view to
                    // the request itself.
                    return false;
                }

                @Override
                public boolean b(@NonNull Object resource, @NonNull Object model, h_2 target, @NonNull DataSource dataSource, boolean isFirstResource) {
                    n.a.a.c("ready");

                    setUploadingState(DocChoosePhotoFragment.this, false);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // JPEG quality runs from 0 to 100; 50 trades detail for a smaller upload.
                    selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

                    FirebaseUser user = FirebaseAuth.getInstance().f;
                    if (user != null) {
                        // Without a signed-in user nothing is uploaded and no dialog appears.
                        String uid = user.I1();
                        // Create a storage reference from our app
                        t firebaseStorage = t.c();
                        z storageReference = firebaseStorage.e();

                        // The same dialog goes to the success, failure and progress listeners so
                        // any of them can update or dismiss it.
                        final ProgressDialog dialog = new ProgressDialog(G());
                        dialog.setTitle("Profile Picture Saving...");
                        dialog.show();

                        // upload metadata with content type image/jpg
                        y metadataBuilder = new y();
                        metadataBuilder.f = y.c_2.b("image/jpg");
                        y metadata = new y(metadataBuilder, false, null);

                        // The filename is fixed, so each upload replaces the previous one; for
                        // example, uid "abc" gives uploads/abc/profile/profileImage.jpg.
                        String path = "uploads/" + uid + "/profile/profileImage.jpg";
                        z storageRef = storageReference.d(path);
                        a0 uploadTask = storageRef.k(baos.toByteArray(), metadata);

                        uploadTask.z(new ProfilePhotoUpdateListener(DocChoosePhotoFragment.this, dialog));
                        uploadTask.x(new UploadFailureListener(DocChoosePhotoFragment.this, dialog));
                        uploadTask.y(new UploadProgressListener(DocChoosePhotoFragment.this, dialog));

                    }
                    return false;
                }
            };
            request.z(listen);
            request = (e.b.a.e_2) request.b();

            request.D(myProfile);
    }


}
