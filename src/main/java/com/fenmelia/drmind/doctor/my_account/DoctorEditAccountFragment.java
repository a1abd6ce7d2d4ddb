/*
 * Builds the doctor's edit-account screen, fills it from the shared account view model, and sends
 * the user to a sub-screen for each section of the profile. onAttach requires the host to be a
 * PhoneVerificationListener, and onCreate registers the result launchers. onViewCreated wires the
 * adapter, view models, click handlers and observers. Its userLiveData observer first makes sure
 * the repository holds both the expertise list (answers) and the council list (results); only then
 * does bindAccountData fill the views. viewState records which request was last started, so
 * onRetry from the network dialog repeats that request. Photo changes are shown with Glide and
 * uploaded to Firebase Storage.
 */
package com.fenmelia.drmind.doctor.my_account;

import timber.log.Timber;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.model.DocBasicProfileModel;
import com.fenmelia.drmind.login.model.ChoosePhotoViewModel;
import com.fenmelia.drmind.model.DoctorRegistrationModel;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import app.ui.AppUiHelper;
import app.databinding.DocEditAccountBinding;
import app.account.model.RegCouncilModel;
import app.account.ui.PhotoPickerBottomSheet;
import app.account.ui.PhoneVerificationListener;
import app.account.ui.EditAccountStateObserver;
import app.account.ui.ProfileImageRequestListener;
import app.account.ui.UploadProgressListener;
import app.account.ui.ProfileImageUploadFailureListener;
import app.account.ui.ImagePickResultCallback;
import app.account.ui.ImagePickResultCallback2;
import app.account.ui.AccountResultCallback;
import app.account.ui.CameraPermissionCallback;
import app.account.ui.DoctorListObserver;
import app.account.ui.ProfileImageUploadObserver;
import app.account.ui.ProfileImageUploadSuccessListener;
import app.account.ui.DocAddCertificateArgs;
import app.account.ui.EditBasicProfileArgs;
import app.model.DoctorDetailsModel;
import app.model.UserDetailsModel;
import app.model.UserModel;
import app.model.ExpertiseModel;
import app.api.model.DoctorCreateAccountRequest;
import app.image.CropImageContract;
import app.image.GalleryPickContract;
import app.ui.adapters.ExpertiseAdapter;
import app.ui.image.ImageCompressor;
import app.ui.widget.DefaultValues;
import app.ui.widget.NetworkRetryDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Acts as the listener for the photo-picker bottom sheet and for the network retry dialog. onRetry
 * and onClose are the retry dialog's callbacks.
 */
public class DoctorEditAccountFragment extends Fragment implements PhotoPickerBottomSheet.PhotoPickerListener, NetworkRetryDialog.Listener {


    public static final int UNUSED_FLAG;

    static {
        UNUSED_FLAG = 0;
        new Random();
    }

    public String userEmail;

    /**
     * Backs expertiseAdapter. It is cleared and refilled in place, so the adapter keeps the same
     * list instance.
     */
    public ArrayList<ExpertiseModel> expertiseItems;


    public NetworkRetryDialog imagePicker;

    /**
     * Holds 13, 14 or 15, set by observeProfileImage, observeAccountDetails and
     * observeProfileImageUpdate. onRetry reads it to decide which request to run again. It is 0
     * before any request starts.
     */
    public int viewState;

    public UserModel accountResponse;

    /**
     * Council lookup list from repository.results. setRegistrationCouncil searches it by id to
     * turn a council id into a title.
     */
    public ArrayList<RegCouncilModel> specializations;

    public DoctorRegistrationModel registrationModel;

    public DocEditAccountBinding binding;
    public ActivityResultLauncher<String> galleryLauncher;
    public ActivityResultLauncher<Object> cameraLauncher;
    public ActivityResultLauncher<Uri> takePictureLauncher;
    public ActivityResultLauncher<Object> pickImageLauncher;
    public ImageCompressor loadingHelper;
    public ChoosePhotoViewModel choosePhotoViewModel;
    /**
     * Must hold a bitmap by the time uploadProfilePicture's image load succeeds, because the
     * upload compresses this bitmap and not the loaded resource.
     */
    public Bitmap profileBitmap;
    public File tempImageFile;
    public Uri profileImageUri;
    public Uri cameraImageUri;
    /**
     * Passed to the choose-expertise screen as "expertise_selected". It stays null until
     * updateSelectedExpertise receives a non-null list.
     */
    public List<Integer> selectedExpertiseIds;
    public DocBasicProfileModel basicProfile;
    public MyAccountViewModel myAccountViewModel;
    public ExpertiseAdapter expertiseAdapter;
    public ArrayList<ExpertiseModel> allExpertise;
    public PhoneVerificationListener listener;
    public String biography;
    public String unsavedText = "";

    /**
     * Repeats the request that viewState names: 13 runs observeProfileImage again and 15 runs
     * observeProfileImageUpdate. Any other value, including 14 and the initial 0, falls through to
     * observeAccountDetails.
     */
    @Override
    public void onRetry() {
        if (viewState == 13) {
            observeProfileImage();
        } else if (viewState == 15) {
            observeProfileImageUpdate();
        } else {
            observeAccountDetails();
        }
    }

    /**
     * Each call swaps a fresh LiveData from repository.getNextStatus() into answersData and
     * observes it with the fragment itself as the owner. The observer therefore outlives the
     * fragment's view.
     */
    public final void observeAccountDetails() {
        viewState = 14;
        myAccountViewModel.answersData = myAccountViewModel.repository.getNextStatus();
        myAccountViewModel.answersData.observe(this, new EditAccountStateObserver(DoctorEditAccountFragment.this));
    }

    /**
     * Leaves the edit screen by navigating back to the doctor's my-account destination.
     */
    @Override
    public void onClose() {
        Timber.i("dismissRetryNetworkDialog");
        NavHostFragment.findNavController(DoctorEditAccountFragment.this).
                navigate(R.id.action_doctor_accountEdtiFragment_to_doctorMyAccountFragment, null, null);
    }


    /**
     * The launchers are registered here because the Activity Result API only accepts registration
     * before the fragment reaches STARTED. pickImageLauncher runs the crop contract and
     * cameraLauncher runs the gallery pick. takePictureLauncher takes a photo into a given Uri,
     * and galleryLauncher requests a runtime permission.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickImageLauncher = registerForActivityResult(new CropImageContract(), new ImagePickResultCallback(this));
        cameraLauncher = registerForActivityResult(new GalleryPickContract(), new ImagePickResultCallback2(this));
        takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new AccountResultCallback(this));
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraPermissionCallback(this));
    }

    /**
     * Same pattern as observeAccountDetails: a fresh LiveData from repository.getDoctorStatus()
     * goes into resultsData and is observed with the fragment as owner, under state 13.
     */
    public final void observeProfileImage() {
        viewState = 13;
        myAccountViewModel.resultsData = myAccountViewModel.repository.getDoctorStatus();
        myAccountViewModel.resultsData.observe(this, new DoctorListObserver(DoctorEditAccountFragment.this));
    }

    /**
     * Expects accountResponse, specializations and allExpertise to be set already, as the
     * userLiveData observer does before calling it. When the email is null or empty, the email row
     * and its edit button are hidden and userEmail is cleared, so the editEmail click does
     * nothing.
     */
    public final void bindAccountData() {
        UserDetailsModel userDetails = accountResponse.getUser();
        DoctorDetailsModel doctorDetails = accountResponse.getDoctorDetails();
        if (userDetails != null) {
            String email = userDetails.getUserEmail();
            if (userDetails.getProfilePicUri() != null) {
                profileImageUri = Uri.parse(userDetails.getProfilePicUri());
            }
            if (email == null || email.isEmpty()) {
                binding.tvEmailidUser.setVisibility(View.GONE);
                binding.editEmail.setVisibility(View.GONE);
                binding.tvEmail.setVisibility(View.GONE);
                userEmail = null;
                binding.tvEmailidUser.setText(getContext().getString(R.string.txt_na));
            } else {
                userEmail = email;
                binding.tvEmailidUser.setText(userDetails.getUserEmail());
            }
        }
        // The lookup lists are written back into the repository. Later userLiveData emissions then
        // find both lists set and go straight to binding.
        if (doctorDetails != null) {
            registrationModel = new DoctorRegistrationModel();
            myAccountViewModel.repository.results = specializations;
            registrationModel.council = doctorDetails.council;
            registrationModel.registrationYear = doctorDetails.registrationYear;
            registrationModel.registrationNumber = doctorDetails.registrationNumber;
            bindRegistrationDetails();

            myAccountViewModel.repository.answers = allExpertise;
            updateSelectedExpertise(doctorDetails.expertise);
        }

        // The biography and basic profile are taken only when both the user and doctor parts are
        // present. Only the first entry of the specialization list is used, so that list must not
        // be empty here.
        if (userDetails != null && doctorDetails != null) {
            biography = doctorDetails.biography;
            updateBiographyView();

            basicProfile = new DocBasicProfileModel(userDetails.getTitle(), userDetails.getUserName(), userDetails.getUserEmail(),
                    userDetails.getMobileNumber(), userDetails.getGender(), userDetails.getCountryCode(), userDetails.getUserType(),
                    doctorDetails.specialization.get(0), doctorDetails.experience);
        }
        // bindBasicInfo runs only when basicProfile holds a value, either from this response or an
        // earlier one.
        if (basicProfile != null) {
            bindBasicInfo();
        }

        // Both the disk cache and the memory cache are skipped, so the profile picture is fetched
        // again on every bind. A picture replaced under the same Uri therefore shows its new
        // content. The same drawable serves as placeholder and error image.
        if (profileImageUri != null) {
            RequestBuilder request = (RequestBuilder) Glide.with(getActivity().getApplicationContext())
                    .load(profileImageUri)
                    .placeholder(2131231414);
            int defaultValue = DefaultValues.DEFAULT_VALUE;
            RequestBuilder builder = (RequestBuilder) ((RequestBuilder) request.diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true);
            builder.listener(new ProfileImageRequestListener(DoctorEditAccountFragment.this));
            ((RequestBuilder) builder.error(2131231414)).into(binding.myProfile);
        }
    }

    /**
     * A null list leaves both the displayed items and selectedExpertiseIds unchanged. Each id is
     * matched against allExpertise with a linear scan, and the order of expertiseIds is kept. Ids
     * with no match are dropped, and a repeated id is added twice. Example: ids [3, 1] against
     * models with ids 1, 2 and 3 gives items [model 3, model 1].
     */
    public final void updateSelectedExpertise(ArrayList<Integer> expertiseIds) {
        if (expertiseIds != null) {
            expertiseItems.clear();
            selectedExpertiseIds = expertiseIds;
            for (Integer expertiseId : expertiseIds) {
                for (ExpertiseModel expertise : allExpertise) {
                    if (expertise.getId() == expertiseId) {
                        expertiseItems.add(expertise);
                        break;
                    }
                }
            }
            updateExpertiseView();
        }
    }

    /**
     * An empty list shows the add message and the add button. The edit icon is hidden with
     * INVISIBLE, so it keeps its layout space. notifyDataSetChanged is needed because
     * expertiseItems is changed in place, not replaced.
     */
    public final void updateExpertiseView() {
        if (expertiseItems.size() == 0){
            binding.msgExpertiseAdd.setVisibility(View.VISIBLE);
            binding.tvBtnAddExpertise.setVisibility(View.VISIBLE);
            binding.editExpertise.setVisibility(View.INVISIBLE);
        }else {
            binding.msgExpertiseAdd.setVisibility(View.GONE);
            binding.tvBtnAddExpertise.setVisibility(View.GONE);
            binding.editExpertise.setVisibility(View.VISIBLE);
        }
        expertiseAdapter.notifyDataSetChanged();
    }

    /**
     * Title codes 1, 2 and 3 map to their strings, and any other value falls back to the last
     * title string. Gender works the same way: 1, 2, and anything else. An empty or null mobile
     * number shows the "not available" text.
     */
    public final void bindBasicInfo() {
        binding.tvUserName.setText(basicProfile.userName);
        if (basicProfile.title == 1) {
            binding.tvTitleUserName.setText(getString(R.string.txt_dr));
        } else if (basicProfile.title == 2) {
            binding.tvTitleUserName.setText(getString(R.string.txt_mr));
        } else if (basicProfile.title == 3) {
            binding.tvTitleUserName.setText(getString(R.string.txt_mrs));
        } else {
            binding.tvTitleUserName.setText(getString(R.string.txt_mx));
        }

        if (basicProfile.mobileNumber != null && !basicProfile.mobileNumber.isEmpty()) {
            binding.tvUserMobile.setText(basicProfile.mobileNumber);
        } else {
            binding.tvUserMobile.setText(getContext().getString(R.string.txt_na));
        }

        if (basicProfile.gender == 1) {
            binding.tvGenderUser.setText(getString(R.string.txt_male));
        } else if (basicProfile.gender == 2) {
            binding.tvGenderUser.setText(getString(R.string.txt_female));
        } else {
            binding.tvGenderUser.setText(getString(R.string.txt_other));
        }

        // Experience is stored in months and split into years and remaining months. Example: 30
        // gives 30 / 12 = 2 and 30 % 12 = 6, shown as "2yr 6mos".
        if (basicProfile.experience != null) {
            int exp = basicProfile.experience;
            int year = exp / 12;
            int months = exp % 12;
            String pExp = year + "yr " + months + "mos";
            binding.tvUserExp.setText(pExp);
        }

        // Only specialization codes 1 to 4 set the label. Any other value leaves the previous text
        // in place.
        if (basicProfile.specialization != null) {
            switch (basicProfile.specialization) {
                case 1:
                    binding.tvSpecializationUser.setText(getString(R.string.txt_psychologist));
                    break;
                case 2:
                    binding.tvSpecializationUser.setText(getString(R.string.txt_psychiatrist));
                    break;
                case 3:
                    binding.tvSpecializationUser.setText(getString(R.string.txt_psychiatric_clinical_pharmacist));
                    break;
                case 4:
                    binding.tvSpecializationUser.setText(getString(R.string.txt_psychiatrist_nutritionist));
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sets the status bar color again on every resume, and only while the fragment is attached to
     * an activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null)
            AppUiHelper.setStatusBarColor(getResources().getColor(R.color.doctor_home_top_view), getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Creates a temp file and wraps it in a content Uri through FileProvider. The authority
     * "<package>.provider" must match a provider declared in the manifest, or getUriForFile
     * throws. The Uri is kept in cameraImageUri because TakePicture writes the photo to that Uri
     * and reports only success or failure.
     */
    public final void launchCamera() {
        // Does nothing when getContext() returns null.
        if (getContext() == null) {
            return;
        }
        File tempFile = new File(AppUiHelper.createTempImageFile(getContext()));
        cameraImageUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", tempFile);

        takePictureLauncher.launch(cameraImageUri);
    }

    /**
     * Throws when the host context does not implement PhoneVerificationListener. listener is later
     * used to show load errors.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof PhoneVerificationListener)) {
            throw new ClassCastException("you can access this class");
        }
        listener = (PhoneVerificationListener) context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragView = inflater.inflate(R.layout.fragment_doc_edit_account, container, false);
        // The binding is created from the already inflated view, so every view access goes through
        // this binding.
        binding = DocEditAccountBinding.bind(fragView);
        return fragView;
    }

    /**
     * Shows the chosen file in the profile image view, with caches skipped so the new file is
     * always read. Once the image is shown, the upload starts.
     */
    public final void uploadProfilePicture(File userImage) {
        Timber.i("picture %s", userImage);
        RequestBuilder request = Glide.with(getActivity().getApplicationContext()).load(userImage);
        int defaultValue = DefaultValues.DEFAULT_VALUE;
        RequestBuilder builder = (RequestBuilder) ((RequestBuilder) request.diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true);
        // Both callbacks return false, so Glide still applies its own error handling and still
        // sets the loaded image on the target.
        builder.listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                        Timber.i("fail");
                        if (listener != null)
                            listener.showError(getString(R.string.msg_fail_loaf_image));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        Timber.i("ready");
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The upload sends profileBitmap compressed as JPEG at quality 70, not the
                        // file Glide loaded.
                        profileBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        // Nothing is uploaded and no progress dialog appears when no Firebase user
                        // is signed in.
                        if (currentUser != null) {
                            String userId = currentUser.getUid();
                            StorageReference storage = FirebaseStorage.getInstance().getReference();
                            final ProgressDialog progressDialog = new ProgressDialog(getContext());
                            progressDialog.setTitle("Profile Picture Saving...");
                            progressDialog.show();
                            StorageMetadata metadata = new StorageMetadata.Builder().setContentType("image/jpg").build();
                            // Reference to the profile image in storage
                            StorageReference storageRef = storage.child("uploads/" + userId + "/profile/profileImage.jpg");

                            UploadTask uploadTask = storageRef.putBytes(baos.toByteArray(), metadata);
                            // Register observers to listen for when the upload is done, fails or progresses
                            uploadTask.addOnSuccessListener(new ProfileImageUploadSuccessListener(DoctorEditAccountFragment.this, progressDialog));
                            uploadTask.addOnFailureListener(new ProfileImageUploadFailureListener(DoctorEditAccountFragment.this, progressDialog));
                            uploadTask.addOnProgressListener(new UploadProgressListener(DoctorEditAccountFragment.this, progressDialog));
                        }
                        return false;
                    }
                });
        ((RequestBuilder) builder.centerCrop()).into(binding.myProfile);
    }

    /**
     * viewState becomes 15 even when profileImageUri is null, and in that case no request is sent.
     * The request carries only the picture Uri, with every other user field left null.
     */
    public final void observeProfileImageUpdate() {
        viewState = 15;

        if (profileImageUri != null) {
            String contentUri = String.valueOf(profileImageUri);
            UserDetailsModel userDetails = new UserDetailsModel(null, null, null, null, null,
                    null, null, null, null, null, null, contentUri, null, null);
            DoctorCreateAccountRequest accountRequest = new DoctorCreateAccountRequest();
            accountRequest.setUser(userDetails);

            myAccountViewModel.updateAccountData = myAccountViewModel.repository.updateAccount(accountRequest);
            myAccountViewModel.updateAccountData.observe(this, new ProfileImageUploadObserver(DoctorEditAccountFragment.this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // isAdded guards setup, since the code below needs an activity and a NavController.
        if (isAdded()) {
            expertiseItems = new ArrayList<>();
            expertiseAdapter = new ExpertiseAdapter(expertiseItems);
            FirebaseStorage.getInstance().getReference();
            FirebaseStorage.getInstance();
            imagePicker = NetworkRetryDialog.create(view.getContext(), this);

            loadingHelper = new ImageCompressor(view.getContext());
            // ChoosePhotoViewModel is scoped to the activity, so it is shared with other fragments
            // of that activity.
            choosePhotoViewModel = new ViewModelProvider(getActivity()).get(ChoosePhotoViewModel.class);
            // MyAccountViewModel is scoped to the doctorMyAccountFragment back-stack entry, so
            // this screen shares its state with that screen and its sub-screens. getBackStackEntry
            // throws IllegalArgumentException when that destination is not on the back stack.
            NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(DoctorEditAccountFragment.this)
                    .getBackStackEntry(R.id.doctorMyAccountFragment);
            myAccountViewModel = new ViewModelProvider(navBackStackEntry).get(MyAccountViewModel.class);

            // Runs once with the still-empty list, so the "add expertise" prompt shows until data
            // arrives.
            updateExpertiseView();
            getContext();


            // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);

            binding.rvExpertise.setLayoutManager(layoutManager);
            binding.rvExpertise.setAdapter(expertiseAdapter);


            binding.editProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoPickerBottomSheet bottomSheetPersonalInfo = new PhotoPickerBottomSheet(DoctorEditAccountFragment.this);
                    bottomSheetPersonalInfo.show(DoctorEditAccountFragment.this.getParentFragmentManager(), "BottomSheetPhotoPicker");
                }
            });

            // Ignored until basicProfile has been filled from the account data or from
            // basicProfileData.
            binding.editBasicInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (basicProfile != null) {
                        EditBasicProfileArgs args = new EditBasicProfileArgs(basicProfile, null);
                        NavHostFragment.findNavController(DoctorEditAccountFragment.this).navigate(args);
                    }
                }
            });

            // The add button and the edit icon open the same expertise chooser with the current
            // selection. That selection may be null before any data arrives.
            binding.tvBtnAddExpertise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle arguments = new Bundle();
                    arguments.putBoolean("navigateFromDocHome", Boolean.TRUE);
                    arguments.putIntegerArrayList("expertise_selected", (ArrayList<Integer>) selectedExpertiseIds);
                    NavHostFragment.findNavController(DoctorEditAccountFragment.this)
                            .navigate(R.id.action_doctor_accountEdtiFragment_to_chooseExpertiseFragment, arguments, null);
                }
            });

            binding.editExpertise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle arguments = new Bundle();
                    arguments.putBoolean("navigateFromDocHome", Boolean.TRUE);
                    arguments.putIntegerArrayList("expertise_selected", (ArrayList<Integer>) selectedExpertiseIds);
                    NavHostFragment.findNavController(DoctorEditAccountFragment.this)
                            .navigate(R.id.action_doctor_accountEdtiFragment_to_chooseExpertiseFragment, arguments, null);
                }
            });

            // Throws when biography is null. The edit icon is only visible when
            // updateBiographyView saw a non-empty biography. Both keys are always put in the map,
            // so the bundle always gets the map's values.
            binding.editBiography.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> arguments = new HashMap<>();
                    arguments.put("navigateFromDocHome", Boolean.TRUE);
                    String biographyText = biography;
                    if (biographyText == null) {
                        throw new IllegalArgumentException("Argument \"biography\" is marked as non-null but was passed a null value.");
                    }
                    arguments.put("biography", biographyText);
                    NavController navController = NavHostFragment.findNavController(DoctorEditAccountFragment.this);
                    Bundle bundle = new Bundle();
                    if (arguments.containsKey("navigateFromDocHome")) {
                        bundle.putBoolean("navigateFromDocHome", (Boolean) arguments.get("navigateFromDocHome"));
                    } else {
                        bundle.putBoolean("navigateFromDocHome", true);
                    }
                    if (arguments.containsKey("biography")) {
                        bundle.putString("biography", (String) arguments.get("biography"));
                    } else {
                        bundle.putString("biography", "");
                    }
                    navController.navigate(R.id.action_doctor_accountEdtiFragment_to_docBiographyFragment, bundle, null);
                }
            });

            // Opens the biography editor with no arguments, unlike editBiography, which passes the
            // current text.
            binding.buttonWriteAboutMe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavHostFragment.findNavController(DoctorEditAccountFragment.this)
                            .navigate(R.id.action_doctor_accountEdtiFragment_to_docBiographyFragment, null, null);
                }
            });

            // Creates an empty registration model when none exists yet, so the registration number
            // may be null. A null registration year is sent as 0.
            binding.editRegistrationDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (registrationModel == null) {
                        registrationModel = new DoctorRegistrationModel();
                    }
                    DocAddCertificateArgs args = new DocAddCertificateArgs(registrationModel.registrationNumber, null);
                    args.arguments.put("navigateFromDocHome", Boolean.TRUE);
                    int regYear = (registrationModel.registrationYear == null) ? 0 : registrationModel.registrationYear;
                    args.arguments.put("regYear", regYear);
                    int regCouncil = registrationModel.council;
                    args.arguments.put("regCouncil", regCouncil);
                    NavHostFragment.findNavController(DoctorEditAccountFragment.this).navigate(args);
                }
            });

            // Does nothing when bindAccountData found no email and cleared userEmail.
            binding.editEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userEmail != null) {
                        HashMap<String, Object> arguments = new HashMap<>();
                        String emailId = userEmail;
                        if (emailId == null) {
                            throw new IllegalArgumentException("Argument \"userEmailId\" is marked as non-null but was passed a null value.");
                        }
                        arguments.put("userEmailId", emailId);
                        NavController navController = NavHostFragment.findNavController(DoctorEditAccountFragment.this);
                        Bundle bundle = new Bundle();
                        if (arguments.containsKey("userEmailId")) {
                            bundle.putString("userEmailId", (String) arguments.get("userEmailId"));
                        } else {
                            bundle.putString("userEmailId", "");
                        }
                        navController.navigate(R.id.action_doctor_accountEdtiFragment_to_emailUpdateFragment, bundle, null);
                    }
                }
            });


            // These observers use the fragment view as their lifecycle owner.
            myAccountViewModel.biographyData.observe(getViewLifecycleOwner(), new Observer<String>() {
                // Empty values are ignored, so an empty emission never clears a biography that is
                // already shown.
                @Override
                public void onChanged(String value) {
                    if (!value.isEmpty()) {
                        biography = value;
                        updateBiographyView();
                    }
                }
            });

            // Updates are taken only after a registration model exists, either from
            // bindAccountData or from the edit click.
            myAccountViewModel.registrationData.observe(getViewLifecycleOwner(), new Observer<DoctorRegistrationModel>() {
                @Override
                public void onChanged(DoctorRegistrationModel updatedRegistrationModel) {
                    if (registrationModel != null) {
                        registrationModel = updatedRegistrationModel;
                        bindRegistrationDetails();
                    }
                }
            });

            // Only the label changes here. userEmail keeps its earlier value.
            myAccountViewModel.updateEmailAddressLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String updatedEmail) {
                    if (updatedEmail != null && !updatedEmail.isEmpty()) {
                        binding.tvEmailidUser.setText(updatedEmail);
                    }
                }
            });

            // A non-null profile replaces basicProfile. The views are rebound only while the
            // fragment is added.
            myAccountViewModel.basicProfileData.observe(getViewLifecycleOwner(), new Observer<DocBasicProfileModel>() {
                @Override
                public void onChanged(DocBasicProfileModel profile) {
                    if (profile != null) {
                        basicProfile = profile;
                        if (isAdded()) {
                            bindBasicInfo();
                        }
                    }
                }
            });
            // updateSelectedExpertise ignores null, so a null emission keeps the current
            // selection.
            myAccountViewModel.expertiseData.observe(getViewLifecycleOwner(), new Observer<ArrayList<Integer>>() {
                @Override
                public void onChanged(ArrayList<Integer> selectedExpertise) {
                    if (isAdded()) {
                        updateSelectedExpertise(selectedExpertise);
                    }
                }
            });

        }

        // On each non-null account emission, binding waits for both lookup lists. With no
        // expertise list (answers), observeAccountDetails runs. With answers but no council list
        // (results), observeProfileImage runs. With both, they are copied into the fields and
        // bindAccountData fills the views.
        myAccountViewModel.repository.userLiveData.observe(getViewLifecycleOwner(), new Observer<UserModel>() {
            @Override
            public void onChanged(UserModel userdetails) {
                if (userdetails != null) {
                    Timber.i("User Account Response %s", userdetails.toString());
                    accountResponse = userdetails;
                    if (myAccountViewModel.repository.answers == null) {
                        observeAccountDetails();
                    } else if (myAccountViewModel.repository.results == null) {
                        observeProfileImage();
                    } else {
                        specializations = myAccountViewModel.repository.results;
                        allExpertise = myAccountViewModel.repository.answers;
                        bindAccountData();
                    }
                }
            }
        });
    }

    /**
     * Null or empty text hides the biography card and shows the "write about me" prompt. The edit
     * icon is hidden with INVISIBLE, keeping its layout space.
     */
    public final void updateBiographyView() {
        if (biography == null || biography.isEmpty()) {
            binding.cardBiography.setVisibility(View.GONE);
            binding.tvBiographyMsg.setVisibility(View.VISIBLE);
            binding.buttonWriteAboutMe.setVisibility(View.VISIBLE);
            binding.editBiography.setVisibility(View.INVISIBLE);
        } else {
            binding.cardBiography.setVisibility(View.VISIBLE);
            binding.tvBiographyMsg.setVisibility(View.GONE);
            binding.buttonWriteAboutMe.setVisibility(View.GONE);
            binding.editBiography.setVisibility(View.VISIBLE);
            binding.tvBiographyUser.setText(biography);
        }
    }

    /**
     * Null and 0 both show "not available" for the year. Example: 2015 shows "2015". A null
     * council is treated as 0.
     */
    public final void bindRegistrationDetails() {
        if (registrationModel != null) {
            String regYear = registrationModel.registrationYear == null ? getString(R.string.txt_na)
                    : registrationModel.registrationYear == 0 ? getString(R.string.txt_na)
                    : String.valueOf(registrationModel.registrationYear);
            String regNumber = registrationModel.registrationNumber == null ? getString(R.string.txt_na)
                    : String.valueOf(registrationModel.registrationNumber);
            binding.txtRegistrationYearUser.setText(regYear);
            binding.tvRegistrationNumberUser.setText(regNumber);
            if (registrationModel.council == null) {
                setRegistrationCouncil(0);
            } else {
                setRegistrationCouncil(registrationModel.council);
            }
        }
    }

    /**
     * Writes the council id back into registrationModel, so registrationModel must not be null. 0
     * shows "not available". Otherwise specializations is scanned for a matching id, and the first
     * match's title is shown. No match, or a null list, leaves the previous text.
     */
    public final void setRegistrationCouncil(int council) {
        registrationModel.council = council;
        if (council == 0) {
            binding.tvRegistrationCouncilUser.setText(getString(R.string.txt_na));
        } else if (specializations != null) {
            for (RegCouncilModel r : specializations) {
                if (r.getId() == council) {
                    String specialization = r.getRegCouncilTitle();
                    binding.tvRegistrationCouncilUser.setText(specialization);
                    break;
                }
            }
        }
    }
}
