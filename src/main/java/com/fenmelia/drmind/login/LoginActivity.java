/*
 * Runs sign-in for the login screens with FirebaseAuth. It supports three routes: email and
 * password, phone number verified by an SMS code, and a Google account whose ID token is exchanged
 * for a Firebase credential. Phone callbacks and account errors choose their next screen from the
 * class of the first child fragment of the primary navigation fragment. After a verified email
 * sign-in, fetchIdToken stores the uid and ID token in AppPrefs and asks the LoginViewModel
 * repository for the user account, and handleUserAccountResponse turns a LoginResponse into saved
 * profile data or navigation. loginViewModel and firebaseAuth are assigned in onCreate, and the
 * callbacks and listeners read them only when they fire.
 */
package com.fenmelia.drmind.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.core.content.res.ResourcesCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.NavOptions;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuthSettings;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.doctor_onboard.MobileLoginDoctorFragment;
import com.fenmelia.drmind.login.model.LoginViewModel;
import com.fenmelia.drmind.login.patient_onboard.PatientLoginFragment;
import com.fenmelia.drmind.service.SmsReceiver;

import app.api.model.LoginResponse;
import app.cache.AppPrefs;
import app.home.LaunchActivity;
import app.login.listeners.CredentialSignInListener;
import app.login.listeners.DialogCancelClickListener;
import app.login.listeners.EmailLinkSendListener;
import app.login.listeners.GoogleSignInResultCallback;
import app.login.listeners.LoginResponseObserver;
import app.login.listeners.LoginSignInListener;
import app.login.listeners.onboard.EmailNotVerifiedDialog;
import app.login.verification.DialogActionCallback;
import app.login.verification.PhoneVerificationView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import timber.log.Timber;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Several interface methods here do work other than their names suggest: onCodeSent signs in with
 * email and password, hideProgress launches Google sign-in, and resetForm refreshes the token.
 */
public class LoginActivity extends LaunchActivity implements PhoneVerificationView, DialogActionCallback {
    public static final int DEFAULT_STATE = 0;
    public FirebaseAuth firebaseAuth;
    public LoginViewModel loginViewModel;
    //OTP verification
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * Assigned only after an email sign-in whose address is verified. fetchIdToken starts nothing
     * while this is null.
     */
    public FirebaseUser currentUser;
    /**
     * One-shot flag: onResendEmailVerify sets it, and the next unverified sign-in clears it after
     * asking Firebase to send the link.
     */
    public boolean isEmailLinkRequested;
    /**
     * email and password keep the last credentials given to onCodeSent, so onResendEmailVerify can
     * repeat the sign-in without asking again.
     */
    public String email;
    public String password;
    /**
     * Written by showStep. In handleUserAccountResponse, 0 routes a 422 answer to patient account
     * creation and any other value to doctor sign-up.
     */
    public int userType;
    /**
     * Registered in onCreate and launched by hideProgress. registerForActivityResult must run
     * before the activity reaches STARTED, which is why it is not created lazily.
     */
    public ActivityResultLauncher<Intent> googleSignInLauncher;
    /**
     * Holds the ButterKnife binding made in onCreate, released in onDestroy.
     */
    public Unbinder unbinder;

    @Override
    public void showError(String message) {
        Timber.i("showSnackbarMsg %s", message);
        // The decor view is used as the anchor so the snackbar works on any login screen. Duration
        // 0 equals Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(this.getWindow().getDecorView(), message, 0);
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        // snackbar_text is the Material library's own id for the message view, so the font and
        // colour below reach the text.
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.work_sans);
        textView.setTypeface(typeface);
        snackbarView.setBackgroundColor(Color.DKGRAY);

        snackbar.show();
    }

    @Override
    public void showMessage(String message) {
        showError(message);
    }

    @Override
    public void setLoading(boolean isProgress) {
        setLoadingView(isProgress);
    }

    @Override
    public void onCodeSent(String result, String result1) {
        this.email = result;
        this.password = result1;

        FirebaseAuth firebaseAuth = this.firebaseAuth;
        Objects.requireNonNull(firebaseAuth);
        Task<AuthResult> signInTask = firebaseAuth.signInWithEmailAndPassword(result, result1);
        OnSuccessListener<AuthResult> authResultOnSuccessListener = new OnSuccessListener<AuthResult>() {
            @Override
            public void onSuccess(AuthResult result) {
                FirebaseUser user = result.getUser();
                Timber.i("user <>> %s", user);
                if (user != null) {
                    Timber.i("user <>> %s", user.isEmailVerified() + ">>" + user.getEmail());
                    // The uid is stored even when the email is still unverified, so AppPrefs holds
                    // it in both branches below.
                    AppPrefs.getInstance().sharedPreferences.edit().putString("_app_id", user.getUid()).apply();

                    // Only a verified address goes on to fetch a token and load the account. An
                    // unverified one stops here with either a verification link or
                    // EmailNotVerifiedDialog.
                    if (user.isEmailVerified()) {
                        currentUser = user;
                        fetchIdToken(false);
                    } else {
                        setLoadingView(false);
                        // When the flag is set, the link is sent at once and the flag is reset, so
                        // the next unverified sign-in shows the dialog again.
                        if (isEmailLinkRequested) {
                            user.sendEmailVerification().addOnCompleteListener(new EmailLinkSendListener(LoginActivity.this));
                            isEmailLinkRequested = false;
                        } else {
                            EmailNotVerifiedDialog mDialog = new EmailNotVerifiedDialog();
                            // The dialog calls back into this activity, for example
                            // onResendEmailVerify, which sets the flag and comes back through this
                            // method.
                            mDialog.loginCallback = LoginActivity.this;
                            mDialog.email = email;
                            mDialog.show(getSupportFragmentManager(), "DialogEmailLinkSend");
                        }
                    }

                } else
                    Timber.i("user null!! ");
            }
        };
        // Both listeners run on the main thread because they change the loading view and show
        // snackbars.
        Executor executor = TaskExecutors.MAIN_THREAD;
        signInTask.addOnSuccessListener(executor, authResultOnSuccessListener);
        signInTask.addOnFailureListener(executor, new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                setLoadingView(false);
                Timber.w("signInDoc:failure%s", exception.getMessage());
                showError(exception.getMessage());
            }
        });
    }

    /**
     * isRefreshToken does two jobs: it is passed to getIdToken as the force-refresh flag, and it
     * chooses the follow-up. true (from resetForm) reloads config; false (after email sign-in)
     * loads the user account.
     */
    public final void fetchIdToken(boolean isRefreshToken) {
        Timber.i("user %s", currentUser);
        if (currentUser != null) {
            Task<GetTokenResult> task = currentUser.getIdToken(isRefreshToken);

            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<GetTokenResult>() {
                @Override
                public void onComplete(Task<GetTokenResult> task) {
                    if (task.isSuccessful()) {
                        // The uid and the new token are stored before either branch so the
                        // following requests can read them from AppPrefs.
                        AppPrefs.getInstance().sharedPreferences.edit().putString("_app_id", currentUser.getUid()).apply();
                        AppPrefs.getInstance().sharedPreferences.edit().putString("_token", task.getResult().getToken()).apply();

                        if (isRefreshToken) {
                            fetchConfig();
                        } else {
                            // The LiveData is kept on the view model and observed with this
                            // activity as lifecycle owner, so updates stop once the activity is
                            // destroyed.
                            loginViewModel.updateAccountResponse = loginViewModel.repository.fetchUserAccount();
                            loginViewModel.updateAccountResponse.observe(LoginActivity.this, new LoginResponseObserver(LoginActivity.this));
                        }

                    } else {
                        // Any token failure leads to the same generic message, and neither config
                        // nor account loading is started.
                        showError(getString(R.string.something_went_wrong));
                    }

                    Timber.i("task %s", task.isSuccessful());
                }
            });
        }
    }

    /**
     * isClear true signs out the cached Google account. isClear false uses the cached account to
     * sign in to Firebase. Nothing happens when no account is cached.
     */
    public void handleGoogleSignIn(boolean isClear) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        Timber.i("getUserGoogleSignInInfo ");
        if (account != null) {
            String personName = account.getDisplayName();
            String email = account.getEmail();
            if (isClear) {
                // Sign out of a previously signed-in Google account
                GoogleSignInAccount accounts = GoogleSignIn.getLastSignedInAccount(this);
                if (accounts != null) {
                    String emailAccount = accounts.getId();

                    if (emailAccount != null && !emailAccount.isEmpty()) {
                        // The options repeat the web client id request used in hideProgress before
                        // building the client whose signOut is called.
                        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                        builder.requestIdToken(getString(R.string.default_web_client_id));
                        builder.requestEmail();
                        GoogleSignInOptions gso = builder.build();
                        GoogleSignIn.getClient(this, gso).signOut();
                    }
                }
            } else {
                // Name and email from the Google account are put on the view model, and phoneLogin
                // is set to true before the Firebase sign-in starts.
                loginViewModel.phoneLogin = true;
                loginViewModel.userName = personName;
                loginViewModel.userEmail = email;
                String idToken = account.getIdToken();
                Timber.i("firebaseAuthWithGoogle");
                // getCredential builds a Firebase credential from the Google ID token. The token
                // exists only because hideProgress asked for it with requestIdToken.
                AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
                firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new CredentialSignInListener(this));
            }
        }
    }

    @Override
    public void showAlert(String contactNumber, String countryCode) {
        setLoadingView(true);
        final String phoneNumber = countryCode + contactNumber;
        int loginType = loginViewModel.loginType;

        Fragment fragment = getSupportFragmentManager().getPrimaryNavigationFragment();

        if (fragment != null) {
            // The first child of the primary navigation fragment is taken as the current screen.
            // get(0) throws if the nav host has no child fragment.
            fragment = fragment.getChildFragmentManager().getFragments().get(0);
            // Patient and doctor login screens start a new verification. On any screen other than
            // the three checked here, no request is sent and the loading view set above stays on.
            if (fragment.getClass().equals(PatientLoginFragment.class)) {
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                Objects.requireNonNull(firebaseAuth, "null reference");
                // Converting seconds to seconds leaves 60, which is inside the 0–120 range that
                // PhoneAuthOptions accepts.
                Long timeout = TimeUnit.SECONDS.convert(60L, TimeUnit.SECONDS);
                PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = phoneAuthCallbacks;
                PhoneAuthOptions.Builder optionsBuilder = PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(phoneNumber)
                        .setTimeout(timeout, TimeUnit.SECONDS).setActivity(this).setCallbacks(callbacks);
                PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build());
            } else if (fragment.getClass().equals(MobileLoginDoctorFragment.class)) {
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                Objects.requireNonNull(firebaseAuth, "null reference");
                Long timeout = TimeUnit.SECONDS.convert(60L, TimeUnit.SECONDS);
                PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = phoneAuthCallbacks;
                PhoneAuthOptions.Builder optionsBuilder = PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(phoneNumber)
                        .setTimeout(timeout, TimeUnit.SECONDS).setActivity(this).setCallbacks(callbacks);
                PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build());
            } else if (fragment.getClass().equals(OtpVerifyFragment.class)) {
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                Objects.requireNonNull(firebaseAuth, "null reference");
                Long timeout = TimeUnit.SECONDS.convert(60L, TimeUnit.SECONDS);
                PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = phoneAuthCallbacks;
                PhoneAuthProvider.ForceResendingToken token = resendToken;
                PhoneAuthOptions.Builder optionsBuilder = PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(phoneNumber)
                        .setTimeout(timeout, TimeUnit.SECONDS).setActivity(this).setCallbacks(callbacks);
                // Only on the OTP screen is the stored resend token attached, so Firebase treats
                // the request as a resend of the earlier session.
                if (token != null) optionsBuilder.setForceResendingToken(token);
                PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build());
            }
        }

    }

    @Override
    public void showResendButton() {
        // Resending uses the number and country code kept on the view model, because the OTP
        // screen does not pass them again.
        showAlert(loginViewModel.phoneNumber, loginViewModel.countryCode);
    }

    @Override
    public void showStep(int userType1) {
        // The type is both saved under "_user_type" and kept in memory, because
        // handleUserAccountResponse reads the in-memory field.
        AppPrefs.getInstance().sharedPreferences.edit().putInt("_user_type", userType1).apply();
        this.userType = userType1;
    }

    /**
     * Created when the activity is constructed, but it reads loginViewModel and firebaseAuth only
     * when a callback fires, after onCreate has set them.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks phoneAuthCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeAutoRetrievalTimeOut(String message) {
            super.onCodeAutoRetrievalTimeOut(message);
        }

        @Override
        public void onCodeSent(String countryCodeName, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            setLoadingView(false);
            Timber.i("onCodeSent %s", countryCodeName + "TOKEN\n" + forceResendingToken);
            resendToken = forceResendingToken;
            loginViewModel.countryCodeName = countryCodeName;
            Fragment fragment = getSupportFragmentManager().getPrimaryNavigationFragment();

            if (fragment != null) {
                fragment = fragment.getChildFragmentManager().getFragments().get(0);
                Timber.i(">>onCodeSent>>>>>");
                if (fragment.getClass().equals(PatientLoginFragment.class)) {
                    // From a login screen, a sent code moves the user to the OTP screen through
                    // that screen's own navigation action.
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_patientLoginFragment_to_otpVerifyFragment, null, null);
                } else if (fragment.getClass().equals(MobileLoginDoctorFragment.class)) {
                    //Doctor
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_mobileLoginDoctorFragment_to_otpVerifyFragment, null, null);
                } else if (fragment.getClass().equals(OtpVerifyFragment.class)) {
                    // The OTP screen is already showing, so a resent code only publishes the new
                    // token through LiveData instead of navigating.
                    loginViewModel.resendToken.setValue(resendToken);
                }
            }
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            setLoadingView(false);
            Timber.i("onVerificationCompleted %s", "phone" + " \n" + credential.getSmsCode() + "\n" + "phone");
            // Loading is turned off and then on again, so it stays visible while the Firebase
            // sign-in runs.
            setLoadingView(true);
            firebaseAuth.signInWithCredential(credential).addOnCompleteListener(LoginActivity.this, new LoginSignInListener(LoginActivity.this));
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            setLoadingView(false);
            View layout = LoginActivity.this.getWindow().getDecorView();
            // Invalid credentials and an exceeded SMS quota get fixed texts. Any other failure
            // shows its own message, and nothing is shown if that message is null.
            if (e instanceof FirebaseAuthInvalidCredentialsException) {
                // Invalid request
                e.printStackTrace();
                if (layout != null) {
                    Snackbar snackbar = Snackbar.make(layout, "Authentication Credentials Invalid", 0);
                    snackbar.setAction("Action", null);
                    snackbar.show();
                }

            } else if (e instanceof FirebaseTooManyRequestsException) {
                // The SMS quota for the project has been exceeded
                if (layout != null) {
                    Snackbar snackbar = Snackbar.make(layout, "SMS quota has been exceeded", 0);
                    snackbar.setAction("Action", null);
                    snackbar.show();
                }
                e.printStackTrace();
            } else if (e.getMessage() != null) {
                if (layout != null) {
                    Snackbar snackbar = Snackbar.make(layout, e.getMessage(), 0);
                    snackbar.setAction("Action", null);
                    snackbar.show();
                }
            }
        }
    };

    /**
     * On success, the authorization id, phone number and profile are saved, phoneLoginResult is
     * set to true for observers, and config is loaded.
     */
    public final void handleUserAccountResponse(LoginResponse mLoginResponse) {
        if (mLoginResponse.isSuccess()) {
            Timber.i("userAccountResponse check %s", mLoginResponse.getData());
            AppPrefs.getInstance().setAuthorizationId(mLoginResponse.getData().getAuthorizationId());
            mLoginResponse.getData().getProfile().getUser().getUserName();
            // The phone number from the server replaces the one on the view model. The doctor
            // sign-up bundles below read it from there.
            loginViewModel.phoneNumber = mLoginResponse.getData().getProfile().getUser().getMobileNumber();
            mLoginResponse.getData().getProfile().getUser().getUserEmail();
            loginViewModel.saveUserData(mLoginResponse.getData().getProfile());

            loginViewModel.phoneLoginResult.setValue(true);
            fetchConfig();
        } else {

            // A 422 code leads to the account-creation screens. Any other failure code shows the
            // server's response message.
            if (mLoginResponse.getResponseCode() == 422) {
                Fragment fragment = getSupportFragmentManager().getPrimaryNavigationFragment();
                // userType 0 goes to patient account creation from the OTP, sign-in or patient
                // login screen. Any other type goes to doctor sign-up.
                if (userType == 0) {
                    if (fragment != null) {
                        fragment = fragment.getChildFragmentManager().getFragments().get(0);
                        if (fragment.getClass().equals(OtpVerifyFragment.class)) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_otpVerifyFragment_to_accountCreateFragment, null, null);
                        } else if (fragment.getClass().equals(SignInFragment.class)) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_patientLoginFragment_to_accountCreateFragment, null, null);
                        } else if (fragment.getClass().equals(PatientLoginFragment.class)) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_patientLoginFragment_to_accountCreateFragment, null, null);
                        } else
                            showError(getString(R.string.something_went_wrong));
                    } else {
                        showError(getString(R.string.something_went_wrong));
                    }
                } else {
                    if (fragment != null) {
                        fragment = fragment.getChildFragmentManager().getFragments().get(0);
                        if (fragment.getClass().equals(OtpVerifyFragment.class)) {
                            Bundle bundle = new Bundle();
                            // The sign-up screen gets the phone number and the view model's
                            // countryIso under the keys "contact_number" and "country_code".
                            bundle.putString("contact_number", loginViewModel.phoneNumber);
                            bundle.putString("country_code", loginViewModel.countryIso);

                            // Popping up to and including mobileLoginDoctorFragment removes both
                            // the doctor login and OTP screens, so Back from sign-up does not
                            // return to them.
                            NavOptions navOptions1 = new NavOptions.Builder().setPopUpTo(R.id.mobileLoginDoctorFragment, true).build();
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_otpVerifyFragment_to_doctorSignUpProfileBasic, bundle, navOptions1);
                        } else if (fragment.getClass().equals(MobileLoginDoctorFragment.class)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("contact_number", loginViewModel.phoneNumber);
                            bundle.putString("country_code", loginViewModel.countryIso);
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_mobileLoginDoctorFragment_to_doctorSignUpProfileBasic, bundle, null);
                        } else
                            showError(getString(R.string.something_went_wrong));
                    } else {
                        showError(getString(R.string.something_went_wrong));
                    }
                }
            } else {
                showError(mLoginResponse.getResponseMessage());
            }
        }
    }

    @Override
    public void hideProgress() {
        // Requesting an ID token with the web client id is what lets handleGoogleSignIn later
        // build a Firebase credential. Profile and email fill the account's name and address.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestIdToken(getString(R.string.default_web_client_id));
        builder.requestProfile();
        builder.requestEmail();
        GoogleSignInOptions gso = builder.build();
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // The chooser's result goes to GoogleSignInResultCallback, which is registered with the
        // launcher in onCreate.
        googleSignInLauncher.launch(signInIntent, null);
    }

    @Override
    public void sendPasswordResetEmail(String message) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Objects.requireNonNull(firebaseAuth);
        Task<Void> resetTask = firebaseAuth.sendPasswordResetEmail(message);

        OnSuccessListener<Void> voidOnSuccessListener = new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                showError("Email Sent!!");
            }
        };
        Executor executor = TaskExecutors.MAIN_THREAD;
        resetTask.addOnSuccessListener(executor, voidOnSuccessListener);

        resetTask.addOnFailureListener(executor, new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                showError(exception.getMessage());
            }
        });

    }

    @Override
    public void showToast(String message) {
        showError(message);
    }

    /**
     * Asked for by EmailNotVerifiedDialog: signs in again with the stored email and password, and
     * this time sends a verification link instead of showing the dialog.
     */
    @Override
    public void onResendEmailVerify() {
        isEmailLinkRequested = true;
        onCodeSent(email, password);
    }

    @Override
    public void onCredentialReceived(PhoneAuthCredential credential) {
        setLoadingView(true);
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(LoginActivity.this, new LoginSignInListener(LoginActivity.this));
    }

    @Override
    public void resetForm() {
        // A forced token refresh, followed by fetchConfig in fetchIdToken's refresh branch.
        fetchIdToken(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int color = getResources().getColor(R.color.color_white);
        getWindow().setNavigationBarColor(color);
        setContentView(R.layout.activity_login);

        Intent incomingIntent = getIntent();
        Bundle bundle = incomingIntent.getExtras();
        // The forced-logout dialog appears only when the extra is present and true. Preferences
        // are cleared first through the inherited viewModel.
        if (bundle != null && bundle.containsKey("signOutForceLogout"))
            if (incomingIntent.getBooleanExtra("signOutForceLogout", false)) {
                viewModel.clearUserPreferences();
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
                View mView = LayoutInflater.from(this).inflate(R.layout.dialog_signout, null);
                mBuilder.setView(mView);
                // The dialog cannot be dismissed by Back or by tapping outside it, so only the
                // cancel image, through DialogCancelClickListener, closes it.
                mBuilder.setCancelable(false);

                final AlertDialog dialog = mBuilder.create();
                AppCompatImageView imgCancel = mView.findViewById(R.id.img_cancel_access_expired_dialog);
                imgCancel.setOnClickListener(new DialogCancelClickListener(dialog));

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setDimAmount(0.85f);
                dialog.show();
            }

        firebaseAuth = FirebaseAuth.getInstance();
        // useAppLanguage makes Firebase send SMS and email in the device's language.
        firebaseAuth.useAppLanguage();

        FirebaseUser user = firebaseAuth.getCurrentUser();
        if (user != null) {
            Timber.i("data %s", user.toString());
        }

        FenmeliaApplication.getInstance().trackScreen("LoginPage", LoginActivity.this.getClass().getSimpleName());
        FirebaseAuthSettings settings = firebaseAuth.getFirebaseAuthSettings();


        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        NavHostFragment fragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_login_fragment);
        fragment.getNavController();

        // The receiver for SMS_RETRIEVED is registered only after the SMS Retriever has started
        // successfully. A failure leaves SMS codes to be entered by hand.
        Task<Void> smsRetrieverTask = SmsRetriever.getClient(this).startSmsRetriever();
        Task<Void> smsRetrieverH0 = smsRetrieverTask;
        Objects.requireNonNull(smsRetrieverH0);
        Executor executor = TaskExecutors.MAIN_THREAD;
        smsRetrieverH0.addOnSuccessListener(executor, new OnSuccessListener<Void>() {

            @Override
            public void onSuccess(Void result) {
                IntentFilter filter1 = new IntentFilter();
                filter1.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                LoginActivity.this.registerReceiver(new SmsReceiver(), filter1);
            }
        });

        smsRetrieverH0.addOnFailureListener(executor, new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // SMS retriever could not be started; nothing to do
            }
        });

        googleSignInLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GoogleSignInResultCallback(this));

        // Called with true, so any cached Google account is signed out each time this activity is
        // created.
        handleGoogleSignIn(true);

    }

    @Override
    public void onDestroy() {
        // Releases the views bound by ButterKnife after the activity is destroyed.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            // reload fetches fresh user data, such as a newly verified email. The log lines below
            // run before it finishes, so they print the values held before the reload.
            Task<Void> reloadTask = currentUser.reload();
            Objects.requireNonNull(reloadTask);
            reloadTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> mVoid) {
                    Timber.i("Reload");
                }
            });
            Timber.i("firebase USer Email%s", currentUser.getEmail());
            Timber.i("firebase USer Verify %s", currentUser.isEmailVerified());
        }
    }


    @Override
    public void onStart() {
        // Only logs the signed-in Firebase user's fields, or that there is no user.
        super.onStart();
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            Timber.i("Firebase %s", currentUser.getDisplayName());
            Timber.i("Firebase %s", currentUser.getEmail());
            Timber.i("Firebase %s", currentUser.getUid());
            Timber.i("Firebase %s", currentUser.isEmailVerified());
        } else {
            Timber.i("Firebase Null");
        }
        Timber.i("Onstart");
    }

}
