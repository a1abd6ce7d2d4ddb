/*
 * Manages a doctor's uploaded documents in three slots: a horizontal list of general documents
 * (type 1), one registration document (type 2) and one identity document (type 3). onAttach picks
 * the host mode: a PhoneVerificationListener host uses MyAccountViewModel and prefills earlier
 * uploads, while a PhoneVerificationView host uses LoginViewModel. submitDocument registers
 * selectedDocument with the server, and on success addDocument places it in its slot. Deletion
 * runs onDismiss, then deleteFromStorage, then sendDocumentToServer, then removeDocument.
 * uploadType and selectedDocument carry the slot and target document between these steps, and
 * retryPending tells onRetry which server call to repeat.
 */
package com.fenmelia.drmind.walkthrough.doctor.document_modulle;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageException;
import com.google.firebase.storage.StorageReference;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.login.model.LoginViewModel;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;
import com.fenmelia.drmind.utils.CenterZoomLayoutManager;

import app.ui.binding.CardListBinding;
import app.ui.binding.UploadDocsBinding;
import app.account.ui.PhoneVerificationListener;
import app.model.UserModel;
import app.ui.widget.NetworkRetryDialog;
import app.video.dialogs.DeleteHistoryDialog;
import app.document.upload.DocumentAdapter;
import app.document.upload.ScrollToLastRunnable;
import app.document.upload.AddDocumentSheet;
import app.document.upload.DocumentModel;
import app.document.upload.FilePickListener;
import app.login.verification.PhoneVerificationView;
import app.model.DoctorDetailsModel;
import app.api.model.BasicResponse;
import app.api.model.DocumentResponse;
import timber.log.Timber;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Acts as the callback target for the add sheet, the list items, the delete dialog and the retry
 * dialog, so all their events act on the shared fields below.
 */
public class DocDocUploadsFragment extends Fragment implements AddDocumentSheet.Host, DocumentAdapter.ItemListener, DeleteHistoryDialog.DeleteHistoryCallback, NetworkRetryDialog.Listener {

    public UploadDocsBinding binding;
    /**
     * Bound in onViewCreated to the same root as binding, so both bindings reach the one inflated
     * layout.
     */
    public CardListBinding views;

    public DocumentAdapter documentAdapter;
    /**
     * Every document of all three types. It is synced into the account's cached user, and removal
     * matches entries by download id.
     */
    public ArrayList<DocumentModel> allDocuments;
    /**
     * Only type-1 documents. This list is handed to documentAdapter, so each change to it is
     * followed by notifyDataSetChanged.
     */
    public ArrayList<DocumentModel> documents;

    public int docCount;

    /**
     * Retry dialog created with this fragment as its listener; it is shown when a submit or delete
     * call fails.
     */
    public NetworkRetryDialog progressHelper;
    /**
     * True after a delete call starts and false after a submit starts. onRetry and onClose branch
     * on it to repeat or abandon the right operation.
     */
    public boolean retryPending;
    /**
     * Set in onAttach for a PhoneVerificationListener host. It selects accountViewModel and
     * listener; otherwise loginViewModel and hostCallback are used.
     */
    public boolean useAccountModel;
    /**
     * Slot of the current add or delete: 1 for the general list and 2 for registration.
     * addDocument and removeDocument treat any other value, such as 3, as identity.
     */
    public int uploadType;
    public static final int defaultMode;
    public DocumentModel registrationDocument;
    public DocumentModel identityDocument;
    public ActivityResultLauncher<String> pickerLauncher;
    public PhoneVerificationView hostCallback;
    public PhoneVerificationListener listener;
    public DocumentViewModel documentViewModel;
    public MyAccountViewModel accountViewModel;
    /**
     * Document that the current submit, storage delete or server delete acts on.
     */
    public DocumentModel selectedDocument;

    public LoginViewModel loginViewModel;
    public StorageReference storageRef;
    /**
     * Position in documents that removeDocument removes for type 1; it is used instead of matching
     * by id.
     */
    public int selectedIndex;

    static {
        defaultMode = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The picker is registered in onCreate because the Activity Result API requires
        // registration before the fragment reaches STARTED.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new FilePickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = UploadDocsBinding.inflate(inflater, container, false);

        return binding.getRoot();

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Skips all setup when the fragment is detached, since the activity-scoped view models
        // below need getActivity().
        if (!isAdded() || getActivity() == null) {
            return;
        }

        Timber.i("OncreateView ");
        // Root reference whose storage deleteDocumentRecord uses to resolve download URLs.
        storageRef = FirebaseStorage.getInstance().getReference();

        progressHelper = NetworkRetryDialog.create(getContext(), this);
        // useAccountModel was already set by onAttach, which runs before the view is created.
        if (useAccountModel) {

            accountViewModel = new ViewModelProvider(getActivity()).get(MyAccountViewModel.class);
        } else {
            loginViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
            // Only logs each otpAttempts value; none of the listed cases changes any state.
            loginViewModel.otpAttempts.observe(getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer position) {
                    Timber.i("Position %s", position);
                    switch (position) {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
                            break;

                    }
                }
            });
        }

        views = CardListBinding.bind(binding.getRoot());

        // Each delete button sets the slot and the target document before confirmDelete, because
        // the later storage and server delete steps read both fields.
        views.secondButton.setOnClickListener(v -> {
            uploadType = 3;
            selectedDocument = identityDocument;
            confirmDelete();
        });
        views.thirdButton.setOnClickListener(v -> {

            uploadType = 2;
            selectedDocument = registrationDocument;
            confirmDelete();
        });
        // If the slot is empty, the registration and identity add buttons create an empty model
        // first. They then open the sheet with that slot's type.
        views.imageFour.setOnClickListener(v -> {
            if (registrationDocument == null) {
                registrationDocument = new DocumentModel();
            }
            uploadType = 2;
            showAddDialog(this);
        });

        views.imageFive.setOnClickListener(v -> {
            uploadType = 3;
            if (identityDocument == null) {
                identityDocument = new DocumentModel();
            }
            showAddDialog(this);
        });

        // Adding a general document leaves selectedDocument unchanged; only uploadType tells the
        // sheet and addDocument which slot to fill.
        views.firstButton.setOnClickListener(v -> {
            uploadType = 1;
            showAddDialog(this);
        });

        // Hides cardOne only; no document state changes.
        views.imageOne.setOnClickListener(view1 -> views.cardOne.setVisibility(View.GONE));

        // Opens a slot's document only when one is present, so tapping an empty slot does nothing.
        views.imageThree.setOnClickListener(v -> {
            if (registrationDocument != null) {
                openDocument(registrationDocument);
            }
        });
        views.imageTwo.setOnClickListener(v -> {
            if (identityDocument != null) {
                openDocument(identityDocument);
            }
        });
        // Both lists are rebuilt on every view creation, so the prefill below repopulates them
        // from the view model after the view is recreated.
        allDocuments = new ArrayList<>();
        documents = new ArrayList<>();


        // Prefill is account mode only, and the login flow starts empty. For example, a document
        // tagged 2 becomes registrationDocument and shows the registration card. Tags other than 1
        // to 3 stay only in allDocuments.
        if (useAccountModel) {
            if (accountViewModel.getSpecialities() != null) {
                allDocuments = accountViewModel.getSpecialities();
                for (DocumentModel documentModel : allDocuments) {
                    switch (documentModel.getDocumentTag()) {
                        case 1:
                            documents.add(documentModel);
                            break;
                        case 2:
                            registrationDocument = documentModel;
                            showRegistrationState(true);
                            break;
                        case 3:
                            identityDocument = documentModel;
                            showIdentityState(true, documentModel.getDocumentName());
                            break;
                    }

                }
            }
        }

        // The adapter gets the same documents list that addDocument and removeDocument later
        // modify.
        documentAdapter = new DocumentAdapter(view.getContext(), documents, this);

        CenterZoomLayoutManager layoutManager = new CenterZoomLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        views.listView.setLayoutManager(layoutManager);
        views.listView.setAdapter(documentAdapter);

        // Sets the add button and footer for the prefilled count, for example hiding the footer
        // when one general document was loaded.
        updateButtonVisibility();

    }


    /**
     * Opens the document's download URI with the PDF MIME type through a chooser. The chooser gets
     * FLAG_ACTIVITY_NEW_TASK before it is started.
     */
    public void openDocument(DocumentModel documentModel) {

        selectedDocument = documentModel;

        Uri path = Uri.parse(documentModel.getDownloadUri());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        String type = "application/pdf";
        intent.setDataAndType(path, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent intent1 = Intent.createChooser(intent, "open Document");
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent1);
    }

    /**
     * Static helper that opens the add sheet for the fragment's current uploadType, so the caller
     * must set uploadType first.
     */
    public static void showAddDialog(DocDocUploadsFragment documentAddFragment) {
        new AddDocumentSheet(documentAddFragment, documentAddFragment.uploadType).show(documentAddFragment.getParentFragmentManager(), "DocumentAddFragment");
        // Fetched lazily from the activity scope, so it is shared with anything else in that
        // activity that asks for DocumentViewModel.
        if (documentAddFragment.documentViewModel == null) {
            documentAddFragment.documentViewModel = new ViewModelProvider(documentAddFragment.getActivity()).get(DocumentViewModel.class);
        }
    }


    /**
     * Places a server-accepted document in the slot given by uploadType. In account mode it also
     * pushes the full list to the view model and to the cached user.
     */
    public static void addDocument(DocDocUploadsFragment documentAddFragment, DocumentModel documentModel) {

        documentAddFragment.allDocuments.add(documentModel);
        Timber.i("addDocToUi %s", documentModel.toString());

        if (documentAddFragment.useAccountModel) {

            MyAccountViewModel specialityViewModel = documentAddFragment.accountViewModel;
            ArrayList<DocumentModel> uploadedIdentities = documentAddFragment.allDocuments;
            specialityViewModel.uploads.postValue(uploadedIdentities);
            // The cached user is changed in place and reposted, so userLiveData observers see the
            // new upload list. This step is skipped when no user is cached.
            UserModel userModel = specialityViewModel.repository.userLiveData.getValue();
            if (userModel != null) {
                userModel.getDoctorDetails().uploadedDocs = uploadedIdentities;
                specialityViewModel.repository.userLiveData.postValue(userModel);
            }

        }
        if (documentAddFragment.uploadType == 1) {

            documentAddFragment.documents.add(documentModel);
            documentAddFragment.documentAdapter.notifyDataSetChanged();
            // The scroll to the new last item is delayed by 100 ms so it runs after the adapter
            // change has been applied.
            new Handler().postDelayed(new ScrollToLastRunnable(documentAddFragment), 100);
            documentAddFragment.updateButtonVisibility();
        } else if (documentAddFragment.uploadType == 2) {
            documentAddFragment.registrationDocument = documentModel;
            documentAddFragment.showRegistrationState(true);
        } else {
            documentAddFragment.identityDocument = documentModel;
            documentAddFragment.showIdentityState(true, documentModel.getDocumentName());
        }
    }

    /**
     * Undoes addDocument after a successful server delete. It removes selectedDocument from the
     * cached user and from allDocuments by download id, then clears its slot.
     */
    public static void removeDocument(DocDocUploadsFragment documentAddFragment) {

        if (documentAddFragment.useAccountModel) {

            MyAccountViewModel specialityViewModel = documentAddFragment.accountViewModel;
            DocumentModel documentModel = documentAddFragment.selectedDocument;
            UserModel userModel = specialityViewModel.repository.userLiveData.getValue();
            if (userModel != null) {
                // The loop breaks right after removing, because continuing a for-each over a list
                // changed this way would throw ConcurrentModificationException.
                for (DocumentModel doc : userModel.getDoctorDetails().uploadedDocs) {
                    if (doc.getDownloadId().equals(documentModel.getDownloadId())) {
                        userModel.getDoctorDetails().uploadedDocs.remove(doc);
                        break;
                    }
                }
                specialityViewModel.repository.userLiveData.postValue(userModel);
            }

        }
        for (DocumentModel documentModel1 : documentAddFragment.allDocuments) {
            if (documentAddFragment.selectedDocument.getDownloadId().equals(documentModel1.getDownloadId())) {
                documentAddFragment.allDocuments.remove(documentModel1);
                break;
            }
        }
        // General documents are removed by position, not by id. For example, with selectedIndex 2
        // and four documents, the third is removed, the add button reappears, and three documents
        // remain.
        if (documentAddFragment.uploadType == 1) {
            documentAddFragment.documents.remove(documentAddFragment.selectedIndex);
            documentAddFragment.documentAdapter.notifyDataSetChanged();
            documentAddFragment.updateButtonVisibility();
        } else if (documentAddFragment.uploadType == 2) {
            documentAddFragment.registrationDocument = null;
            documentAddFragment.showRegistrationState(false);
        } else {
            documentAddFragment.identityDocument = null;
            documentAddFragment.showIdentityState(false, "");
        }

    }

    /**
     * Called when the retry dialog closes without a retry. If the pending operation was a submit,
     * the already uploaded storage file is deleted; a pending delete is left as it is.
     */
    @Override
    public void onClose() {
        if (!retryPending) {
            deleteDocumentRecord();
        }

    }


    /**
     * Starts deleting selectedDocument by removing its storage file first. Every uploadType leads
     * to the same call, and retryPending is set so a later retry repeats the server delete.
     */
    @Override
    public void onDismiss() {
        retryPending = true;
        if (uploadType == 1) {
            deleteFromStorage();
        } else if (uploadType == 2) {
            deleteFromStorage();
        } else {
            deleteFromStorage();
        }
    }

    /**
     * Repeats the server delete if retryPending is set; otherwise it resubmits selectedDocument.
     */
    @Override
    public void onRetry() {
        if (retryPending) {
            sendDocumentToServer();
        } else {
            submitDocument();
        }
    }

    // Asks the user to confirm deleting the selected document
    public void confirmDelete() {
        // The dialog reports back to this fragment. The caller has already set uploadType and
        // selectedDocument, which the confirmed delete then uses.
        DeleteHistoryDialog.newInstance(getContext(), this, getString(R.string.txt_delete_document), getString(R.string.msg_delete_docuemnt)).show(getParentFragmentManager(), "DeleteDialog");
    }


    /**
     * Hides the add button once the general list holds four or more documents. For example, the
     * button shows at 3 and hides at 4. The footer shows only when the list is empty.
     */
    public final void updateButtonVisibility() {

        if (documents.size() >= 4) {
            views.firstButton.setVisibility(View.GONE);
        } else {
            views.firstButton.setVisibility(View.VISIBLE);
        }

        if (documents.size() > 0) {
            views.footerText.setVisibility(View.GONE);
        } else {
            views.footerText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks the server to delete selectedDocument by download id, and on success removeDocument
     * updates the UI. It runs after the storage file is gone, or when the storage step reports the
     * file not found.
     */
    public final void sendDocumentToServer() {

        retryPending = true;

        Timber.i("documentModelSendServer %s", selectedDocument);
        if (useAccountModel) {
            accountViewModel.deleteResult = accountViewModel.repository.deleteDocument(selectedDocument.getDownloadId());
            // Observed with the fragment as lifecycle owner, and a new observer is added on each
            // call.
            accountViewModel.deleteResult.observe(this, new Observer<ApiResponse<BasicResponse>>() {
                @Override
                public void onChanged(ApiResponse<BasicResponse> response) {

                    if (response != null) {
                        try {
                            // LOADING turns the host's loading on and hides the retry dialog.
                            // FAILURE and UNAUTHORIZED show the retry dialog again, which calls
                            // back into onRetry.
                            switch (response.currentState) {
                                case LOADING:

                                    listener.setLoading(true);
                                    progressHelper.dismiss();
                                    break;
                                case SUCCESS:

                                    listener.setLoading(false);
                                    progressHelper.dismiss();
                                    // A SUCCESS state can still carry a server-side refusal, which
                                    // is shown through the host instead of removing the document.
                                    if (response.data.isSuccess()) {
                                        removeDocument(DocDocUploadsFragment.this);

                                    } else {
                                        listener.showError(response.data.getResponseMessage());
                                    }
                                    break;
                                case FAILURE:
                                case UNAUTHORIZED:
                                    listener.setLoading(false);
                                    progressHelper.show();
                                    break;
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // In login mode LOADING is ignored, so loading is never turned on here. Every state
            // other than SUCCESS shows the retry dialog, and refusals go through showMessage.
            loginViewModel.repository.deleteDocument(selectedDocument.getDownloadId()).observe(this, new Observer<ApiResponse<BasicResponse>>() {
                @Override
                public void onChanged(ApiResponse<BasicResponse> response) {
                    // Same handling as the account flow, reported through the login host.
                    if (response == null || response.currentState == ApiResponse.State.LOADING) {
                        return;
                    }
                    hostCallback.setLoading(false);
                    if (response.currentState != ApiResponse.State.SUCCESS) {
                        progressHelper.show();
                    } else if (response.data.isSuccess()) {
                        removeDocument(DocDocUploadsFragment.this);
                    } else {
                        hostCallback.showMessage(response.data.getResponseMessage());
                    }
                }
            });
        }

    }

    /**
     * First step of a confirmed delete: removes the storage file behind selectedDocument's
     * download URI while a progress dialog is shown, then moves on to the server delete.
     */
    public final void deleteFromStorage() {

        ProgressDialog pd = new ProgressDialog(getContext());
        pd.setTitle("Deleting File...");
        pd.show();

        // Resolve the storage reference from the document's download URL
        FirebaseStorage storage1 = FirebaseStorage.getInstance().getReference().getStorage();
        String location = selectedDocument.getDownloadUri();
        // getReferenceFromUrl needs the download URI to be a Firebase Storage URL for this bucket.
        StorageReference reference = storage1.getReferenceFromUrl(location);

        // Run the delete task and listen for its result
        Task<Void> task = reference.delete();
        OnSuccessListener onSuccess = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                Timber.i("Deleted");
                pd.dismiss();
                sendDocumentToServer();
            }
        };
        // Both listeners run on the main thread, so they can dismiss the dialog and touch the UI.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, onSuccess);
        task.addOnFailureListener(executor, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                pd.dismiss();
                // For this one error code the branch treats the file as already gone. It still
                // deletes the server record and shows a file-not-found message through whichever
                // host is attached.
                if (((StorageException) e).getErrorCode() == -13010) {
                    retryPending = true;
                    sendDocumentToServer();
                    if (listener != null) {
                        listener.showError("FILE NOT FOUND!!");
                    } else if (hostCallback != null) {
                        hostCallback.showMessage("FILE NOT FOUND!! ");
                    }
                }

                // Every failure, including the code handled above, also shows the exception
                // message as a toast.
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();

            }
        });

    }



    /**
     * Deletes only the storage file behind selectedDocument and logs the result, with no UI change
     * or server call. It cleans up after a submit is abandoned in onClose or refused by the
     * server.
     */
    public final void deleteDocumentRecord() {
        Timber.i("doc Delete %s", selectedDocument.toString());

        StorageReference reference = storageRef.getStorage().getReferenceFromUrl(selectedDocument.getDownloadUri());
        Task<Void> task = reference.delete();
        OnSuccessListener onSuccess = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                Timber.i("Deleted Success");

            }
        };
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, onSuccess);
        task.addOnFailureListener(executor, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                e.printStackTrace();
                Timber.i("Deleted failure");

            }
        });

    }

    /**
     * Shows the identity card, its label and its delete button when uploaded is true, and the add
     * image and subtitle otherwise.
     */
    public final void showIdentityState(boolean uploaded, String Text) {
        if (uploaded) {
            views.cardTwo.setVisibility(View.VISIBLE);

            views.labelText.setVisibility(View.VISIBLE);
            views.secondButton.setVisibility(View.VISIBLE);

            views.imageFive.setVisibility(View.GONE);
            views.subtitleText.setVisibility(View.GONE);

            // The label keeps its old text when hidden; it is overwritten the next time a document
            // is shown.
            views.labelText.setText(Text);

        } else {
            views.cardTwo.setVisibility(View.GONE);

            views.labelText.setVisibility(View.GONE);
            views.secondButton.setVisibility(View.GONE);

            views.imageFive.setVisibility(View.VISIBLE);
            views.subtitleText.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Same toggle as the identity slot, for the registration card and its delete button, but
     * without a label.
     */
    public final void showRegistrationState(boolean uploaded) {
        if (uploaded) {
            views.cardThree.setVisibility(View.VISIBLE);
            views.thirdButton.setVisibility(View.VISIBLE);

            views.imageFour.setVisibility(View.GONE);
            views.titleText.setVisibility(View.GONE);

        } else {
            views.cardThree.setVisibility(View.GONE);
            views.thirdButton.setVisibility(View.GONE);

            views.imageFour.setVisibility(View.VISIBLE);
            views.titleText.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Sends selectedDocument to the server. retryPending is cleared so a failed call makes onRetry
     * resubmit and onClose delete the uploaded file.
     */
    public final void submitDocument() {

        retryPending = false;
        ArrayList<DocumentModel> doc = new ArrayList<>();
        doc.add(selectedDocument);
        // Only the last constructor argument, a one-element document list, is filled; every other
        // field is sent as null.
        DoctorDetailsModel specialities = new DoctorDetailsModel(null, null, null, null, null, null, null, null, null, null, doc);

        if (useAccountModel) {
            accountViewModel.uploadResult = accountViewModel.repository.submitDoctorDetails(specialities);
            // Observed with the view lifecycle owner, so the observer stops when the view is
            // destroyed.
            accountViewModel.uploadResult.observe(getViewLifecycleOwner(), new Observer<ApiResponse<DocumentResponse>>() {
                @Override
                public void onChanged(ApiResponse<DocumentResponse> response) {

                    if (response != null) {
                        try {
                            switch (response.currentState) {
                                case LOADING:
                                    listener.setLoading(true);
                                    progressHelper.dismiss();
                                    break;
                                case SUCCESS:
                                    listener.setLoading(false);
                                    progressHelper.dismiss();
                                    if (response.data.isSuccess()) {
                                        // The first returned document replaces the local one, so
                                        // the slot holds the server's version, including its
                                        // download id.
                                        DocumentModel documentModel = response.data.getData().get(0);
                                        addDocument(DocDocUploadsFragment.this, documentModel);

                                    } else {
                                        // On refusal the already uploaded storage file is deleted,
                                        // so it does not remain without a server record.
                                        deleteDocumentRecord();
                                        listener.showError(response.data.getResponseMessage());
                                    }
                                    break;
                                case FAILURE:
                                case UNAUTHORIZED:
                                    listener.setLoading(false);
                                    progressHelper.show();
                                    break;
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // Same handling as the account branch, reported through hostCallback.
            loginViewModel.uploadResult = loginViewModel.repository.submitDoctorDetails(specialities);
            loginViewModel.uploadResult.observe(getViewLifecycleOwner(), new Observer<ApiResponse<DocumentResponse>>() {
                @Override
                public void onChanged(ApiResponse<DocumentResponse> response) {

                    if (response != null) {
                        try {
                            switch (response.currentState) {
                                case LOADING:
                                    hostCallback.setLoading(true);
                                    progressHelper.dismiss();
                                    break;
                                case SUCCESS:
                                    hostCallback.setLoading(false);
                                    progressHelper.dismiss();
                                    if (response.data.isSuccess()) {
                                        DocumentModel documentModel = response.data.getData().get(0);
                                        addDocument(DocDocUploadsFragment.this, documentModel);

                                    } else {
                                        deleteDocumentRecord();
                                        hostCallback.showError(response.data.getResponseMessage());
                                    }
                                    break;
                                case FAILURE:
                                case UNAUTHORIZED:
                                    hostCallback.setLoading(false);
                                    progressHelper.show();
                                    break;
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Chooses the mode from the host context. PhoneVerificationListener is checked first, so a
     * host implementing both interfaces gets account mode.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof PhoneVerificationListener) {
            listener = (PhoneVerificationListener) context;
            useAccountModel = true;
        } else if (context instanceof PhoneVerificationView) {
            hostCallback = (PhoneVerificationView) context;
        } else {
            // Any other host is rejected with a ClassCastException at attach time.
            throw new ClassCastException("you can access this class");
        }
    }
}
