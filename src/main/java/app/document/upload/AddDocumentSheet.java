package app.document.upload;

import android.app.Dialog;
import android.app.ProgressDialog;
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

import e.f.e.f0.e0;
import e.f.e.f0.y;
import e.f.e.f0.z;
import app.ui.n_2;

import java.util.HashMap;

/**
 * Bottom sheet that picks a PDF, names it and uploads it. Mode 2 fixes the name
 * "RegistrationCertificate" and hides the name field. Modes 1 and 3 require a typed, non-empty
 * name.
 */
public class AddDocumentSheet extends e.f.b.e.g.e_2 {

    // region Fields
    public Host host;
    /**
     * Set only by the documentUri observer. Submitting is refused while this is null.
     */
    public Uri selectedUri;
    public InputRowBinding binding;

    public int mode;
    public String documentName;
    // endregion

    // region Constructors
    public AddDocumentSheet(Host host, int mode) {
        this.host = host;
        this.mode = mode;

    }

    // endregion

    // region Override Methods

    @Override
    public void J0(View view, Bundle bundle) {
        // When d0() is false or D() is null, nothing is wired and every control in the sheet does
        // nothing.
        if (d0() && D() != null) {

            n.a.a.c("onViewCreated");

            DocumentViewModel viewModel = new ViewModelProvider(D()).get(DocumentViewModel.class);
            // The observer is bound to D()'s lifecycle rather than the sheet's. Without this
            // removal, observers left by earlier sheets would stay registered and also receive
            // each picked URI.
            viewModel.documentUri.removeObservers(D());
            viewModel.documentUri.observe(D(), new Observer<Uri>() {
                @Override
                public void onChanged(Uri uri) {
                    n.a.a.c("uploaded %s", uri);
                    if (uri != null) {
                        selectedUri = uri;
                        binding.avatarImage.setImageResource(2131230938);
                        // Clearing the value stops an observer registered later from being handed
                        // this same URI at once. The null check above makes the resulting null
                        // callback a no-op.
                        viewModel.documentUri.setValue(null);
                    }
                }
            });
            binding.avatarImage.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    if (host != null)
                        ((DocDocUploadsFragment) host).pickerLauncher.a("application/pdf", null);
                }
            });
            binding.iconImage.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    h1();
                }
            });
            if (mode == 2) {
                // The fixed name still goes through the existing-name check, so a second
                // registration certificate is refused.
                documentName = "RegistrationCertificate";
                binding.inputLayout.setVisibility(android.view.View.INVISIBLE);
            } else {
                binding.inputLayout.setVisibility(android.view.View.VISIBLE);
            }
            binding.badgeImage.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // Outside mode 2 the typed text is read again on every tap, so edits made
                    // after picking are used.
                    if (mode != 2)
                        documentName = binding.inputEditText.getEditableText().toString();
                    if (selectedUri != null) {
                        // Only modes 1 and 3 reject an empty name. Mode 2 always carries its fixed
                        // name.
                        if (documentName.isEmpty() && (mode == 1 || mode == 3)) {
                            n_2.x(binding.root, "File Name Cannot be Empty");
                        } else {
                            // The sheet closes before the duplicate check, so a rejected name
                            // leaves only the toast and the sheet must be opened again.
                            h1();
                            if (host != null) {
                                DocDocUploadsFragment fragment = (DocDocUploadsFragment) host;
                                fragment.uploadFinished = false;
                                // A document with the same name must not be uploaded twice
                                for (DocumentModel existing : fragment.existingDocuments) {
                                    // Exact, case-sensitive match: "Report" and "report" count as
                                    // different names.
                                    if (existing.getDocumentName().equals(documentName)) {
                                        Toast.makeText(fragment.G(), "Please Enter New Name !! ", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                                ProgressDialog dialog = new ProgressDialog(fragment.G());
                                dialog.setTitle("Uploading File...");
                                dialog.show();
                                String userId = AppPrefs.getInstance().getUserId();
                                // The metadata carries the content type plus three custom entries:
                                // userName, documentTag (the fragment's uploadType) and size.
                                y metadataBuilder = new y();
                                metadataBuilder.f = y.c_2.b("application/pdf/");
                                String userName = AppPrefs.getInstance().getUserName();
                                // Each check creates the map only while p.a is false, so entries
                                // already added are kept by the later checks.
                                if (!metadataBuilder.p.a) {
                                    metadataBuilder.p = y.c_2.b(new HashMap<>());
                                }
                                metadataBuilder.p.b.put("userName", userName);
                                String tag = String.valueOf(fragment.uploadType);
                                if (!metadataBuilder.p.a) {
                                    metadataBuilder.p = y.c_2.b(new HashMap<>());
                                }
                                metadataBuilder.p.b.put("documentTag", tag);
                                // docCount is the byte size taken when the file was picked. For
                                // example, 1,500,000 is stored as "1500000".
                                String size = String.valueOf(fragment.docCount);
                                if (!metadataBuilder.p.a) {
                                    metadataBuilder.p = y.c_2.b(new HashMap<>());
                                }
                                metadataBuilder.p.b.put("size", size);
                                y metadata = new y(metadataBuilder, false, null);
                                // For example, user "u1" and name "Report" give
                                // "uploads/u1/documents/Report.pdf". The name check above is what
                                // keeps two listed documents from sharing a path.
                                z reference = fragment.storageReference.d("uploads/" + userId + "/documents/" + documentName + ".pdf");
                                e.f.b.d.d.a.b(selectedUri != null, "uri cannot be null");
                                e.f.b.d.d.a.b(true, "metadata cannot be null");
                                e0 uploadTask = new e0(reference, metadata, selectedUri, null);
                                if (uploadTask.K(2, false)) {
                                    uploadTask.N();
                                }
                                // Success submits the document and failure shows a toast, and both
                                // close the dialog. Progress only rewrites the dialog's message.
                                uploadTask.z(new UploadSuccessListener(fragment, dialog, documentName));
                                uploadTask.x(new UploadFailureListener(fragment, dialog));
                                uploadTask.y(new UploadProgressListener(fragment, dialog));
                            }
                        }
                    } else {
                        n_2.x(binding.root, "Please Upload a Document");
                    }
                }
            });
        }
    }

    @Override
    public Dialog j1(Bundle bundle) {
        Dialog dialog = super.j1(bundle);
        // 1 is Window.FEATURE_NO_TITLE, which has to be requested before the dialog's content is
        // shown.
        dialog.requestWindowFeature(1);
        if (dialog.getWindow() != null) {
            e.a.a.a.a.G(0, dialog.getWindow());
        }
        return dialog;
    }

    @Override
    public void p0(Bundle bundle) {
        super.p0(bundle);
        l1(0, R.style.bottomSheetDialog);
        n.a.a.c("onCreate");
    }

    @Override
    public View s0(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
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
                                                missingId = com.airbnb.lottie.R.id.title;
                                                AppCompatTextView titleText = (AppCompatTextView) view.findViewById(com.airbnb.lottie.R.id.title);
                                                if (titleText != null) {
                                                    missingId = R.id.upload_doc;
                                                    AppCompatImageView uploadImage = (AppCompatImageView) view.findViewById(R.id.upload_doc);
                                                    if (uploadImage != null) {
                                                        missingId = R.id.view5;
                                                        View divider = view.findViewById(R.id.view5);
                                                        if (divider != null) {
                                                            // The inflated root must be a ConstraintLayout, or
                                                            // this cast throws ClassCastException.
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void u0() {
        super.u0();
        n.a.a.c("onDestroyView");
        // After this the binding is null until s0 inflates the view again, so the click handlers
        // must not run on a destroyed view.
        binding = null;
    }

    @Override
    public void v0() {
        super.v0();
        // Clearing host turns picker taps into no-ops and keeps the submit tap from reaching the
        // fragment after this point.
        host = null;
    }

    // endregion


    public interface Host {
    }
}
