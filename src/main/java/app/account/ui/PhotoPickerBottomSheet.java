/*
 * Bottom sheet offering three icons for a profile photo. onCreateView inflates the layout and
 * binds every required view into ThreeIconBinding, failing with a NullPointerException that names
 * the first missing ID. onViewCreated then wires the icons: one closes the sheet, one checks the
 * camera permission before launching the camera, and one passes the activity to cameraLauncher.
 * Photo actions run on the listener, which is cast to DoctorEditAccountFragment, and every tap
 * ends by dismissing the sheet.
 */
package app.account.ui;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import app.ui.binding.ThreeIconBinding;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.my_account.DoctorEditAccountFragment;

public class PhotoPickerBottomSheet extends BottomSheetDialogFragment {

    /**
     * Only DoctorEditAccountFragment works here, because the click handlers cast to it; any other
     * implementation throws ClassCastException on tap.
     */
    public PhotoPickerListener listener;

    /**
     * Set in onCreateView and cleared in onDestroyView; only valid between the two.
     */
    public ThreeIconBinding binding;

    /**
     * The framework recreates fragments through this no-arg constructor; such an instance has no
     * listener, so its icons only dismiss the sheet.
     */
    public PhotoPickerBottomSheet() {
    }

    public PhotoPickerBottomSheet(PhotoPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; it only types the object that receives photo actions.
     */
    public interface PhotoPickerListener {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Click listeners are attached only when isAdded() returns true.
        if (isAdded()) {

            // iconSecond only closes the sheet.
            binding.iconSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            binding.iconFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {

                        DoctorEditAccountFragment editAccountFragment = (DoctorEditAccountFragment) listener;

                        // Below API 23 permissions are granted at install time, so the camera is
                        // launched without a runtime check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            // There are three outcomes. If the permission is granted, the camera
                            // is launched. If a rationale is needed, a dialog is shown whose
                            // Enable button goes through CameraPermissionClickListener. Otherwise
                            // galleryLauncher is launched directly with the CAMERA permission
                            // name.
                            if (ContextCompat.checkSelfPermission(editAccountFragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                                editAccountFragment.launchCamera();

                            } else if (editAccountFragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {

                                // explain why the camera is needed before asking again
                                AlertDialog dialog = new AlertDialog.Builder(editAccountFragment.getContext()).create();
                                dialog.setTitle("Camera Permission");
                                dialog.setMessage("We Need Camera permission to take your photo");

                                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Enable",
                                        new CameraPermissionClickListener(editAccountFragment, dialog));

                                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Decline",
                                        new DialogCancelListener(dialog));
                                dialog.show();

                            } else {
                                editAccountFragment.galleryLauncher.launch("android.permission.CAMERA");
                            }

                        } else {
                            editAccountFragment.launchCamera();
                        }
                    }

                    // dismiss() runs whichever branch was taken, including when listener is null.
                    dismiss();
                }
            });

            binding.iconThird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With no listener, iconThird skips the launch and just dismisses.
                    if (listener != null) {

                        DoctorEditAccountFragment editAccountFragment = (DoctorEditAccountFragment) listener;
                        // cameraLauncher receives the fragment's host activity as its input.
                        editAccountFragment.cameraLauncher.launch(editAccountFragment.getActivity());
                    }

                    dismiss();
                }
            });
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base bottom sheet dialog is adjusted rather than replaced, so its sheet behaviour is
        // kept.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created in onCreateDialog, so
        // it runs here in onCreate.
        setStyle(STYLE_NORMAL, R.style.bottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bottom_sheet_photo_picker, container, false);

        // i always holds the ID being looked up, so on a miss the exception names the first
        // missing view; for example, with guideline47 found and guideline48 missing, the message
        // ends with guideline48's resource name.
        int i = R.id.guideline47;
        Guideline guideline47 = view.findViewById(R.id.guideline47);
        if (guideline47 != null) {
            i = R.id.guideline48;
            Guideline guideline48 = view.findViewById(R.id.guideline48);
            if (guideline48 != null) {
                i = R.id.guideline49;
                Guideline guideline49 = view.findViewById(R.id.guideline49);
                if (guideline49 != null) {
                    i = R.id.guideline50;
                    Guideline guideline50 = view.findViewById(R.id.guideline50);
                    if (guideline50 != null) {
                        i = R.id.img_camera_btn;
                        AppCompatImageView imgCameraBtn = view.findViewById(R.id.img_camera_btn);
                        if (imgCameraBtn != null) {
                            i = R.id.img_close;
                            AppCompatImageView imgClose = view.findViewById(R.id.img_close);
                            if (imgClose != null) {
                                i = R.id.img_gallery_btn;
                                AppCompatImageView imgGalleryBtn = view.findViewById(R.id.img_gallery_btn);
                                if (imgGalleryBtn != null) {
                                    i = R.id.text_or;
                                    AppCompatTextView textOr = view.findViewById(R.id.text_or);
                                    if (textOr != null) {
                                        i = R.id.txt_title;
                                        AppCompatTextView txtTitle = view.findViewById(R.id.txt_title);
                                        if (txtTitle != null) {
                                            i = R.id.view5;
                                            View view5 = view.findViewById(R.id.view5);
                                            if (view5 != null) {

                                                // The cast assumes the layout's root is a
                                                // ConstraintLayout; that root is both stored in
                                                // binding and returned as the sheet's view.
                                                ConstraintLayout root = (ConstraintLayout) view;

                                                this.binding = new ThreeIconBinding(root, guideline47, guideline48, guideline49, guideline50,
                                                        imgCameraBtn, imgClose, imgGalleryBtn, textOr, txtTitle, view5);

                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so every listed view must exist in
        // bottom_sheet_photo_picker.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is destroyed keeps the fragment from holding the old
        // view tree.
        binding = null;
    }
}
