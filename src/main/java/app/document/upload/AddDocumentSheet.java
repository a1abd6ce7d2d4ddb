/*
 * Shows a bottom sheet where the user picks a PDF, names it and uploads it to Firebase Storage.
 * The host fragment launches the picker, and the chosen URI comes back through the activity-scoped
 * DocumentViewModel's documentUri into selectedUri. The upload control checks that a file is held,
 * that modes 1 and 3 have a typed name, and that the name is not already in the host's
 * allDocuments. It then dismisses the sheet and starts the upload with metadata built from saved
 * user data and the host's uploadType and docCount. Progress, failure and success go to the three
 * Upload listeners, which share one ProgressDialog.
 */
package app.document.upload;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import timber.log.Timber;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocDocUploadsFragment;
import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocumentViewModel;

import app.cache.AppPrefs;
import app.ui.binding.InputRowBinding;

import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import app.ui.AppUiHelper;


public class AddDocumentSheet extends BottomSheetDialogFragment {

    // region Fields
    public Host host;
    /**
     * Set only by the documentUri observer. It stays null until a file arrives, and while it is
     * null the upload click shows a snackbar instead of uploading.
     */
    public Uri selectedUri;
    /**
     * Built in onCreateView and set to null in onDestroyView. Every click handler reads it, so
     * they depend on a live view.
     */
    public InputRowBinding binding;

    /**
     * Set only by the two-argument constructor, so a system re-created sheet has 0 here. Mode 2
     * uses a fixed name and hides the name field. Modes 1 and 3 reject an empty name.
     */
    public int mode;
    /**
     * Read from the text field on each upload click, except in mode 2, where onViewCreated fixes
     * it. It is used both for the duplicate check and as the storage file name.
     */
    public String documentName;
    // endregion

    // region Constructors
    /** The system re-creates a shown sheet with this constructor; onCreate then closes it. */
    public AddDocumentSheet() {
    }

    /**
     * host is later cast to DocDocUploadsFragment when the picker or the upload runs, so it must
     * be that fragment type or the click throws ClassCastException.
     */
    public AddDocumentSheet(Host host, int mode) {
        this.host = host;
        this.mode = mode;

    }

    // endregion

    // region Override Methods

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // When isAdded() is false or getActivity() is null, nothing is wired and every control in the sheet does
        // nothing.
        if (isAdded() && getActivity() != null) {

            Timber.i("onViewCreated");

            // Scoped to the activity, so any fragment of that activity that asks the same provider
            // for DocumentViewModel gets this instance and its documentUri.
            DocumentViewModel viewModel = new ViewModelProvider(getActivity()).get(DocumentViewModel.class);
            // The observer is bound to getActivity()'s lifecycle rather than the sheet's. Without this
            // removal, observers left by earlier sheets would stay registered and also receive
            // each picked URI.
            viewModel.documentUri.removeObservers(getActivity());
            viewModel.documentUri.observe(getActivity(), new Observer<Uri>() {
                @Override
                public void onChanged(Uri uri) {
                    Timber.i("uploaded %s", uri);
                    // The setValue(null) below triggers onChanged again with null. This check
                    // ignores that second call.
                    if (uri != null) {
                        selectedUri = uri;
                        // Changes the picker image so the sheet shows that a file is now held.
                        binding.avatarImage.setImageResource(2131230938);
                        // Clearing the value stops the same URI from being delivered again to an
                        // observer registered later, for example by the next sheet.
                        viewModel.documentUri.setValue(null);
                    }
                }
            });
            binding.avatarImage.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // host becomes null in onDetach, so after detach this tap does nothing. The
                    // picker is restricted to the PDF MIME type.
                    if (host != null)
                        ((DocDocUploadsFragment) host).pickerLauncher.launch("application/pdf");
                }
            });
            // Closes the sheet without uploading. Any picked URI is discarded with the sheet.
            binding.iconImage.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    dismiss();
                }
            });
            // Mode 2 needs no user-typed name, so the field is hidden. INVISIBLE keeps its space
            // in the layout, whereas GONE would not.
            if (mode == 2) {
                documentName = "RegistrationCertificate";
                binding.inputLayout.setVisibility(android.view.View.INVISIBLE);
            } else {
                binding.inputLayout.setVisibility(android.view.View.VISIBLE);
            }
            binding.badgeImage.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // Reading the text on each click means the latest edit is the name that gets
                    // uploaded.
                    if (mode != 2)
                        documentName = binding.inputEditText.getEditableText().toString();
                    if (selectedUri != null) {
                        // An empty name is rejected only in modes 1 and 3. In mode 2 the name is
                        // always the fixed one set above.
                        if (documentName.isEmpty() && (mode == 1 || mode == 3)) {
                            AppUiHelper.showSnackbar("File Name Cannot be Empty", binding.root);
                        } else {
                            // The sheet is dismissed before the duplicate check, so a rejected
                            // name closes the sheet and shows only the toast.
                            dismiss();
                            if (host != null) {
                                DocDocUploadsFragment fragment = (DocDocUploadsFragment) host;
                                fragment.retryPending = false;
                                // A document with the same name must not be uploaded twice
                                for (DocumentModel existing : fragment.allDocuments) {
                                    // The comparison uses String.equals, so it is exact and
                                    // case-sensitive. For example, "Report" and "report" both
                                    // pass. A stored document with a null name would throw here.
                                    if (existing.getDocumentName().equals(documentName)) {
                                        Toast.makeText(fragment.getContext(), "Please Enter New Name !! ", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                                // One dialog is shared by all three listeners. The progress
                                // listener updates its message, and the success and failure
                                // listeners dismiss it.
                                ProgressDialog dialog = new ProgressDialog(fragment.getContext());
                                dialog.setTitle("Uploading File...");
                                dialog.show();
                                String userId = AppPrefs.getInstance().getUserId();
                                StorageMetadata.Builder metadataBuilder = new StorageMetadata.Builder().setContentType("application/pdf");
                                String userName = AppPrefs.getInstance().getUserName();
                                metadataBuilder.setCustomMetadata("userName", userName);
                                // uploadType is stored as text metadata. EditClickListener sets it
                                // to 1 before a replacement upload.
                                String tag = String.valueOf(fragment.uploadType);
                                metadataBuilder.setCustomMetadata("documentTag", tag);
                                // docCount is set by FilePickListener to the picked file's byte
                                // count, for example "1048576" for a 1 MiB file.
                                String size = String.valueOf(fragment.docCount);
                                metadataBuilder.setCustomMetadata("size", size);
                                StorageMetadata metadata = metadataBuilder.build();
                                // For user "u1" and name "Licence", the path is
                                // uploads/u1/documents/Licence.pdf. The document name therefore
                                // also names the stored file.
                                StorageReference reference = fragment.storageRef.child("uploads/" + userId + "/documents/" + documentName + ".pdf");
                                UploadTask uploadTask = reference.putFile(selectedUri, metadata);
                                // The listeners are attached after putFile returns. The Task API
                                // still runs listeners added after completion.
                                uploadTask.addOnSuccessListener(new UploadSuccessListener(fragment, dialog, documentName));
                                uploadTask.addOnFailureListener(new UploadFailureListener(fragment, dialog));
                                uploadTask.addOnProgressListener(new UploadProgressListener(fragment, dialog));
                            }
                        }
                    } else {
                        AppUiHelper.showSnackbar("Please Upload a Document", binding.root);
                    }
                }
            });
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.requestWindowFeature(1);
        if (dialog.getWindow() != null) {
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout paints the
            // sheet's background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // DialogFragment requires setStyle before onCreateDialog runs, which is why the call is
        // made here in onCreate.
        setStyle(STYLE_NORMAL, R.style.bottomSheetDialog);
        Timber.i("onCreate");
        // host and mode come only through the constructor and are not saved, so a sheet that the
        // system re-creates closes.
        if (host == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The view is not attached to container here. The dialog attaches it later.
        View view = inflater.inflate(R.layout.fragmnet_boittom_sheet_add_doc, container, false);
        // Binds every required child view; the last id looked up names the missing one
        int missingId = R.id.et_document_name;
        TextInputEditText nameEditText = (TextInputEditText) view.findViewById(R.id.et_document_name);
        if (nameEditText != null) {
            missingId = R.id.guideline191;
            Guideline guideline191 = (Guideline) view.findViewById(R.id.guideline191);
            if (guideline191 != null) {
                missingId = R.id.guideline192;
                Guideline guideline192 = (Guideline) view.findViewById(R.id.guideline192);
                if (guideline192 != null) {
                    missingId = R.id.guideline193;
                    Guideline guideline193 = (Guideline) view.findViewById(R.id.guideline193);
                    if (guideline193 != null) {
                        missingId = R.id.guideline194;
                        Guideline guideline194 = (Guideline) view.findViewById(R.id.guideline194);
                        if (guideline194 != null) {
                            missingId = R.id.guideline200;
                            Guideline guideline200 = (Guideline) view.findViewById(R.id.guideline200);
                            if (guideline200 != null) {
                                missingId = R.id.img_close_dialog;
                                AppCompatImageView closeImage = (AppCompatImageView) view.findViewById(R.id.img_close_dialog);
                                if (closeImage != null) {
                                    missingId = R.id.img_doc;
                                    ShapeableImageView docImage = (ShapeableImageView) view.findViewById(R.id.img_doc);
                                    if (docImage != null) {
                                        missingId = R.id.msg_select_document;
                                        TextView messageText = (TextView) view.findViewById(R.id.msg_select_document);
                                        if (messageText != null) {
                                            missingId = R.id.til_doc_name;
                                            TextInputLayout nameLayout = (TextInputLayout) view.findViewById(R.id.til_doc_name);
                                            if (nameLayout != null) {
                                                missingId = R.id.title;
                                                AppCompatTextView titleText = (AppCompatTextView) view.findViewById(R.id.title);
                                                if (titleText != null) {
                                                    missingId = R.id.upload_doc;
                                                    AppCompatImageView uploadImage = (AppCompatImageView) view.findViewById(R.id.upload_doc);
                                                    if (uploadImage != null) {
                                                        missingId = R.id.view5;
                                                        View divider = view.findViewById(R.id.view5);
                                                        if (divider != null) {
                                                            // The layout's root must be a ConstraintLayout,
                                                            // otherwise this cast throws ClassCastException.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            binding = new InputRowBinding(root, nameEditText, guideline191, guideline192,
                                                                    guideline193, guideline194, guideline200, closeImage, docImage,
                                                                    messageText, nameLayout, titleText, uploadImage, divider);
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
                }
            }
        }
        // getResourceName returns the full "package:type/name" form of the id, so the message
        // names the exact missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.i("onDestroyView");
        // After this the binding is null until onCreateView inflates the view again, so the click handlers
        // must not run on a destroyed view.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing host turns the picker and upload clicks into no-ops once the sheet has left its
        // activity.
        host = null;
    }

    // endregion


    public interface Host {
    }
}
