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

import c.i.c.b.h_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.internal.zzx;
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

import e.f.b.d.c.a.e.c.l_2;
import e.f.b.d.i.i.oe;
import e.f.b.d.i.i.rf;
import e.f.b.d.i.i.wf;
import e.f.b.d.p.e_2;
import e.f.b.d.p.f_2;
import e.f.b.d.p.h0;
import e.f.b.d.p.j_2;
import e.f.e.g_2;
import e.f.e.m.g.m0;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Login screen that hosts the login navigation graph and drives every sign-in path: email and
 * password, phone OTP, Google, and password reset. Fragments report back through the
 * PhoneVerificationView and DialogActionCallback methods, so several of those methods do work
 * unrelated to their names.
 */
public class LoginActivity extends LaunchActivity implements PhoneVerificationView, DialogActionCallback {
    public static final int DEFAULT_STATE = 0;
    public FirebaseAuth firebaseAuth;
    public LoginViewModel loginViewModel;
    //OTP verification
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * fetchIdToken reads this field, not the user from a sign-in result. While it is null,
     * fetchIdToken does nothing and the loading view is left as it is.
     */
    public FirebaseUser currentUser;
    /**
     * One-shot switch. The next sign-in whose flag is false sends a verification link instead of
     * showing the dialog, and then the switch is cleared.
     */
    public boolean isEmailLinkRequested;
    public String email;
    public String password;
    /**
     * 0 selects the patient routes in handleUserAccountResponse when the server answers 422. Any
     * other value selects the doctor routes.
     */
    public int userType;
    /**
     * Registered in onCreate and launched from hideProgress. The result goes to
     * GoogleSignInResultCallback.
     */
    public c.a.e.b_2<Intent> googleSignInLauncher;
    public Unbinder unbinder;

    /**
     * Attached to the decor view, so the message shows whichever fragment is on screen. Text
     * colour, font and background are set on the snackbar's own view.
     */
    @Override
    public void showError(String message) {
        n.a.a.c("showSnackbarMsg %s", message);
        Snackbar snackbar = Snackbar.j(this.getWindow().getDecorView(), message, 0);
        snackbar.l(Color.WHITE);
        View snackbarView = snackbar.f;
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        Typeface typeface = h_2.b(this, R.font.work_sans);
        textView.setTypeface(typeface);
        snackbarView.setBackgroundColor(Color.DKGRAY);

        snackbar.m();
    }

    @Override
    public void showMessage(String message) {
        showErrorMessage(message);
    }

    @Override
    public void setLoading(boolean isProgress) {
        setLoadingView(isProgress);
    }

    /**
     * Signs in with result as the email and result1 as the password. Both are kept in fields, and
     * the email is later handed to EmailNotVerifiedDialog.
     */
    @Override
    public void onCodeSent(String result, String result1) {
        this.email = result;
        this.password = result1;

        FirebaseAuth firebaseAuth = this.firebaseAuth;
        Objects.requireNonNull(firebaseAuth);
        e.f.b.d.d.a.e(result);
        e.f.b.d.d.a.e(result1);
        FirebaseAuth firebaseAuth2 = firebaseAuth;
        oe authApi = firebaseAuth2.e_3;
        g_2 firebaseApp = firebaseAuth2.a_4;
        String str = firebaseAuth2.k;
        e.f.e.m.w resultCallback = new e.f.e.m.w(firebaseAuth);
        Objects.requireNonNull(authApi);
        wf signInRequest = new wf(result, result1, str);
        signInRequest.e(firebaseApp);
        signInRequest.c(resultCallback);
        e.f.b.d.p.h_2<AuthResult> signInTask = authApi.a(signInRequest);
        f_2<AuthResult> authResultOnSuccessListener = new f_2<AuthResult>() {
            @Override
            public void a(AuthResult result) {
                FirebaseUser user = result.Z0();
                n.a.a.c("user <>> %s", user);
                if (user != null) {
                    n.a.a.c("user <>> %s", ((zzx) user).q.w + ">>" + user.C1());
                    // Stored before branching, so the id is saved even when the account goes down
                    // the not-verified path.
                    AppPrefs.getInstance().prefs.edit().putString("_app_id", user.I1()).apply();

                    // Only a true flag continues to the token fetch and account lookup. A false
                    // flag stops here with loading hidden.
                    if (((zzx) user).q.w) {
                        fetchIdToken(false);
                    } else {
                        setLoadingView(false);
                        if (isEmailLinkRequested) {
                            user.M1().d(new EmailLinkSendListener(this));
                            // Cleared right after one link is requested. A later unverified
                            // sign-in shows the dialog again unless the flag is set once more.
                            isEmailLinkRequested = false;
                        } else {
                            EmailNotVerifiedDialog mDialog = new EmailNotVerifiedDialog();
                            // The dialog calls back into this activity.
                            mDialog.listener = LoginActivity.this;
                            mDialog.email = email;
                            mDialog.n1(z0(), "DialogEmailLinkSend");
                        }
                    }

                } else
                    n.a.a.c("user null!! ");
            }
        };
        Executor executor = j_2.a;
        h0 h0Var = (h0) signInTask;
        Objects.requireNonNull(h0Var);
        // Success and failure listeners share one executor. The failure path hides loading and
        // shows the exception message.
        h0Var.k(executor, authResultOnSuccessListener);
        ((h0) signInTask).h(executor, new e_2() {
            @Override
            public void b(Exception exception) {
                setLoadingView(false);
                n.a.a.d("signInDoc:failure%s", exception.getMessage());
                showError(exception.getMessage());
            }
        });
    }

    /**
     * Stores "_app_id" and "_token" from the token task. When isRefreshToken is false, it goes on
     * to load the user account. When it is true, it only reloads the config. A failed task shows
     * the generic error and stores nothing.
     */
    public final void fetchIdToken(boolean isRefreshToken) {
        n.a.a.c("user %s", currentUser);
        if (currentUser != null) {
            e.f.b.d.p.h_2<e.f.e.m.b_2> task = FirebaseAuth.getInstance(currentUser.O1()).i(currentUser, isRefreshToken);

            ((h0) task).e(j_2.a, new e.f.b.d.p.d_2<e.f.e.m.b_2>() {
                @Override
                public void a(e.f.b.d.p.h_2<e.f.e.m.b_2> task) {
                    if (task.u()) {
                        AppPrefs.getInstance().prefs.edit().putString("_app_id", currentUser.I1()).apply();
                        AppPrefs.getInstance().prefs.edit().putString("_token", task.q().a).apply();

                        if (isRefreshToken) {
                            fetchConfig();
                        } else {
                            // Each call replaces the LiveData and adds an observer tied to this
                            // activity's lifecycle.
                            loginViewModel.updateAccountResponse = loginViewModel.repository.fetchUserAccount();
                            loginViewModel.updateAccountResponse.observe(LoginActivity.this, new LoginResponseObserver(LoginActivity.this));
                        }

                    } else {
                        showErrorMessage(getString(R.string.something_went_wrong));
                    }

                    n.a.a.c("task %s", task.u());
                }
            });
        }
    }

    /**
     * isClear true signs out the last signed-in Google account. isClear false exchanges that
     * account's ID token for a Firebase credential. With no signed-in Google account, both do
     * nothing.
     */
    public void handleGoogleSignIn(boolean isClear) {
        GoogleSignInAccount account = e.f.b.a.a.b_2.g(this);
        n.a.a.c("getUserGoogleSignInInfo ");
        if (account != null) {
            String personName = account.t;
            String email = account.s;
            if (isClear) {
                // Sign out of a previously signed-in Google account
                GoogleSignInAccount accounts = e.f.b.a.a.b_2.g(this);
                if (accounts != null) {
                    String emailAccount = accounts.q;

                    // Sign-out runs only when emailAccount is non-null and non-empty.
                    if (emailAccount != null && !emailAccount.isEmpty()) {
                        GoogleSignInOptions.a builder = new GoogleSignInOptions.a(GoogleSignInOptions.u);
                        builder.c(getString(R.string.default_web_client_id));
                        builder.b();
                        GoogleSignInOptions gso = builder.a();
                        new e.f.b.d.c.a.e.a(this, gso).f();
                    }
                }
            } else {
                // Marks the view model so later steps know the login came from Google, and keeps
                // the name and email for account creation.
                loginViewModel.googleSignIn = true;
                loginViewModel.personName = personName;
                loginViewModel.personEmail = email;
                String idToken = account.r;
                n.a.a.c("firebaseAuthWithGoogle");
                GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
                firebaseAuth.b(credential).c(this, new CredentialSignInListener(this));
            }
        }
    }

    /**
     * Starts phone verification with countryCode and contactNumber joined as one string. For
     * example, "+1" and "5550100" give "+15550100". The top fragment of the nav host picks the
     * branch. If no branch matches, loading stays on and no code is requested.
     */
    @Override
    public void showAlert(String contactNumber, String countryCode) {
        setLoadingView(true);
        final String phoneNumber = countryCode + contactNumber;
        int loginType = loginViewModel.loginType;

        Fragment fragment = z0().t;

        if (fragment != null) {
            // Index 0 of the list. An empty list throws IndexOutOfBoundsException.
            fragment = fragment.F().N().get(0);
            if (fragment.getClass().equals(PatientLoginFragment.class)) {
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                Objects.requireNonNull(firebaseAuth, "null reference");
                // Converting seconds to seconds leaves 60, which is inside the 0–120 range checked
                // below.
                Long timeout = TimeUnit.SECONDS.convert(60L, TimeUnit.SECONDS);
                e.f.e.m.d_2 callbacks = phoneAuthCallbacks;
                e.f.b.d.d.a.i(firebaseAuth, "FirebaseAuth instance cannot be null");
                e.f.b.d.d.a.i(timeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
                e.f.b.d.d.a.i(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
                e.f.b.d.d.a.i(this, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
                Executor executor = j_2.a;
                if (timeout < 0L || timeout > 120L) {
                    throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
                }
                e.f.b.d.d.a.f(phoneNumber,
                        "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
                e.f.b.d.d.a.b(!false, "You cannot require sms validation without setting a multi-factor session.");
                e.f.b.d.d.a.b(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
                e.f.b.e.a.n0(new e.f.e.m.c_2(firebaseAuth, timeout, callbacks, executor, phoneNumber, this, null, null, null, false));
            } else if (fragment.getClass().equals(MobileLoginDoctorFragment.class)) {
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                Objects.requireNonNull(firebaseAuth, "null reference");
                Long timeout = TimeUnit.SECONDS.convert(60L, TimeUnit.SECONDS);
                e.f.e.m.d_2 callbacks = phoneAuthCallbacks;
                e.f.b.d.d.a.i(firebaseAuth, "FirebaseAuth instance cannot be null");
                e.f.b.d.d.a.i(timeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
                e.f.b.d.d.a.i(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
                e.f.b.d.d.a.i(this, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
                Executor executor = j_2.a;
                if (timeout < 0L || timeout > 120L) {
                    throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
                }
                e.f.b.d.d.a.f(phoneNumber,
                        "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
                e.f.b.d.d.a.b(!false, "You cannot require sms validation without setting a multi-factor session.");
                e.f.b.d.d.a.b(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
                e.f.b.e.a.n0(new e.f.e.m.c_2(firebaseAuth, timeout, callbacks, executor, phoneNumber, this, null, null, null, false));
            } else if (fragment.getClass().equals(OtpVerifyFragment.class)) {
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                Objects.requireNonNull(firebaseAuth, "null reference");
                Long timeout = TimeUnit.SECONDS.convert(60L, TimeUnit.SECONDS);
                e.f.e.m.d_2 callbacks = phoneAuthCallbacks;
                // Only the resend path passes a token. It is the one stored by the last code-sent
                // callback, and null if none has arrived yet.
                PhoneAuthProvider.ForceResendingToken token = resendToken;
                e.f.b.d.d.a.i(firebaseAuth, "FirebaseAuth instance cannot be null");
                e.f.b.d.d.a.i(timeout, "You must specify an auto-retrieval timeout; please call #setTimeout()");
                e.f.b.d.d.a.i(callbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
                e.f.b.d.d.a.i(this, "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()");
                Executor executor = j_2.a;
                if (timeout < 0L || timeout > 120L) {
                    throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
                }
                e.f.b.d.d.a.f(phoneNumber,
                        "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
                e.f.b.d.d.a.b(!false, "You cannot require sms validation without setting a multi-factor session.");
                e.f.b.d.d.a.b(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
                e.f.b.e.a.n0(new e.f.e.m.c_2(firebaseAuth, timeout, callbacks, executor, phoneNumber, this, token, null, null, false));
            }
        }

    }

    /**
     * Re-requests a code for the number held in the view model. From the OTP screen this takes the
     * branch that passes resendToken.
     */
    @Override
    public void showResendButton() {
        showAlert(loginViewModel.phoneNumber, loginViewModel.countryCode);
    }

    /**
     * Persisted as "_user_type" and copied into userType for the 422 routing.
     */
    @Override
    public void showStep(int userType1) {
        AppPrefs.getInstance().prefs.edit().putInt("_user_type", userType1).apply();
        this.userType = userType1;
    }

    /**
     * Callbacks shared by all three branches of showAlert.
     */
    public e.f.e.m.d_2 phoneAuthCallbacks = new e.f.e.m.d_2() {
        @Override
        public void a(String message) {
            super.a(message);
        }

        @Override
        public void b(String countryCodeName, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            setLoadingView(false);
            n.a.a.c("onCodeSent %s", countryCodeName + "TOKEN\n" + forceResendingToken);
            resendToken = forceResendingToken;
            loginViewModel.countryCodeName = countryCodeName;
            Fragment fragment = z0().t;

            if (fragment != null) {
                fragment = fragment.F().N().get(0);
                n.a.a.c(">>onCodeSent>>>>>");
                if (fragment.getClass().equals(PatientLoginFragment.class)) {
                    NavHostFragment.h1(fragment).f(R.id.action_patientLoginFragment_to_otpVerifyFragment, null, null);
                } else if (fragment.getClass().equals(MobileLoginDoctorFragment.class)) {
                    //Doctor
                    NavHostFragment.h1(fragment).f(R.id.action_mobileLoginDoctorFragment_to_otpVerifyFragment, null, null);
                } else if (fragment.getClass().equals(OtpVerifyFragment.class)) {
                    // Already on the OTP screen, which means this was a resend. The new token is
                    // published to the view model instead of navigating again.
                    loginViewModel.resendToken.setValue(resendToken);
                }
            }
        }

        @Override
        public void c(PhoneAuthCredential credential) {
            // Loading is hidden and then shown again, so it stays visible while the credential
            // sign-in runs.
            setLoadingView(false);
            n.a.a.c("onVerificationCompleted %s", "phone" + " \n" + credential.q + "\n" + "phone");
            setLoadingView(true);
            firebaseAuth.b(credential).c(LoginActivity.this, new LoginSignInListener(LoginActivity.this));
        }

        // Loading is hidden first. Invalid credentials and too many requests get fixed texts. Any
        // other error shows its own message, or nothing when the message is null.
        @Override
        public void d(FirebaseException e) {
            setLoadingView(false);
            View layout = LoginActivity.this.getWindow().getDecorView();
            if (e instanceof FirebaseAuthInvalidCredentialsException) {
                // Invalid request
                e.printStackTrace();
                if (layout != null) {
                    Snackbar snackbar = Snackbar.j(layout, "Authentication Credentials Invalid", 0);
                    snackbar.k("Action", null);
                    snackbar.m();
                }

            } else if (e instanceof FirebaseTooManyRequestsException) {
                // The SMS quota for the project has been exceeded
                if (layout != null) {
                    Snackbar snackbar = Snackbar.j(layout, "SMS quota has been exceeded", 0);
                    snackbar.k("Action", null);
                    snackbar.m();
                }
                e.printStackTrace();
            } else if (e.getMessage() != null) {
                if (layout != null) {
                    Snackbar snackbar = Snackbar.j(layout, e.getMessage(), 0);
                    snackbar.k("Action", null);
                    snackbar.m();
                }
            }
        }
    };

    /**
     * On success, stores the authorization id, phone number and profile, flags loginSuccess, then
     * loads the config. On code 422, routes to account creation based on userType and the current
     * fragment. Any other code shows the server message.
     */
    public final void handleUserAccountResponse(LoginResponse mLoginResponse) {
        if (mLoginResponse.isSuccessful()) {
            n.a.a.c("userAccountResponse check %s", mLoginResponse.getData());
            AppPrefs.getInstance().saveAuthorizationId(mLoginResponse.getData().getAuthorizationId());
            mLoginResponse.getData().getProfile().getAccount().getUserName();
            loginViewModel.phoneNumber = mLoginResponse.getData().getProfile().getAccount().getPhoneNumber();
            mLoginResponse.getData().getProfile().getAccount().getUserEmail();
            loginViewModel.saveUserData(mLoginResponse.getData().getProfile());

            loginViewModel.loginSuccess.setValue(true);
            fetchConfig();
        } else {

            if (mLoginResponse.getCode() == 422) {
                Fragment fragment = z0().t;
                if (userType == 0) {
                    if (fragment != null) {
                        fragment = fragment.F().N().get(0);
                        if (fragment.getClass().equals(OtpVerifyFragment.class)) {
                            NavHostFragment.h1(fragment).f(R.id.action_otpVerifyFragment_to_accountCreateFragment, null, null);
                        } else if (fragment.getClass().equals(SignInFragment.class)) {
                            NavHostFragment.h1(fragment).f(R.id.action_patientLoginFragment_to_accountCreateFragment, null, null);
                        } else if (fragment.getClass().equals(PatientLoginFragment.class)) {
                            NavHostFragment.h1(fragment).f(R.id.action_patientLoginFragment_to_accountCreateFragment, null, null);
                        } else
                            showErrorMessage(getString(R.string.something_went_wrong));
                    } else {
                        showErrorMessage(getString(R.string.something_went_wrong));
                    }
                } else {
                    if (fragment != null) {
                        fragment = fragment.F().N().get(0);
                        if (fragment.getClass().equals(OtpVerifyFragment.class)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("contact_number", loginViewModel.phoneNumber);
                            // Under the "country_code" key this passes countryIso, not
                            // countryCode.
                            bundle.putString("country_code", loginViewModel.countryIso);

                            c.v.m_2 navOptions1 = new c.v.m_2(false, R.id.mobileLoginDoctorFragment, true, -1, -1, -1, -1);
                            NavHostFragment.h1(fragment).f(R.id.action_otpVerifyFragment_to_doctorSignUpProfileBasic, bundle, navOptions1);
                        } else if (fragment.getClass().equals(MobileLoginDoctorFragment.class)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("contact_number", loginViewModel.phoneNumber);
                            bundle.putString("country_code", loginViewModel.countryIso);
                            NavHostFragment.h1(fragment).f(R.id.action_mobileLoginDoctorFragment_to_doctorSignUpProfileBasic, bundle, null);
                        } else
                            showErrorMessage(getString(R.string.something_went_wrong));
                    } else {
                        showErrorMessage(getString(R.string.something_went_wrong));
                    }
                }
            } else {
                showErrorMessage(mLoginResponse.getMessage());
            }
        }
    }

    /**
     * Builds Google sign-in options with the web client id and two extra scopes, then launches the
     * sign-in intent through googleSignInLauncher.
     */
    @Override
    public void hideProgress() {
        GoogleSignInOptions.a builder = new GoogleSignInOptions.a(GoogleSignInOptions.u);
        builder.c(getString(R.string.default_web_client_id));
        builder.a_4.add(GoogleSignInOptions.p);
        builder.a_4.add(GoogleSignInOptions.q);
        builder.b();
        GoogleSignInOptions gso = builder.a();
        e.f.b.d.c.a.e.a googleSignInClient =
                new e.f.b.d.c.a.e.a(this, gso);
        Context context = googleSignInClient.a_4;
        int implementation = googleSignInClient.g();
        int implementationIndex = implementation - 1;
        // An implementation value of 0 ends in a NullPointerException from throw null.
        if (implementation == 0) {
            throw null;
        }
        // Pick the sign-in intent matching the available implementation
        Intent signInIntent;
        // implementationIndex is one less than implementation. For example, 3 gives index 2 and
        // the fallback action, 4 gives index 3 and the plain intent, and anything else gives the
        // NO_IMPL action.
        if (implementationIndex != 2) {
            if (implementationIndex != 3) {
                GoogleSignInOptions options = googleSignInClient.d;
                l_2.a.a("getNoImplementationSignInIntent()");
                signInIntent = l_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
            } else {
                signInIntent = l_2.a(context, googleSignInClient.d);
            }
        } else {
            GoogleSignInOptions options = googleSignInClient.d;
            l_2.a.a("getFallbackSignInIntent()");
            signInIntent = l_2.a(context, options);
            signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        googleSignInLauncher.a(signInIntent, null);
    }

    /**
     * Sends a password reset email to the address passed as message. The success text is shown
     * through showError, so it gets the same snackbar styling.
     */
    @Override
    public void showToast(String message) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Objects.requireNonNull(firebaseAuth);
        e.f.b.d.d.a.e(message);
        e.f.b.d.d.a.e(message);
        ActionCodeSettings firebaseEmailLinkSetting = ActionCodeSettings.B1();
        String language = firebaseAuth.i;
        // The auth instance's language code is applied only when one is set.
        if (language != null)
            firebaseEmailLinkSetting.w = language;
        firebaseEmailLinkSetting.x = 1;

        oe authApi = firebaseAuth.e_3;
        g_2 firebaseApp = firebaseAuth.a_4;
        String apiKey = firebaseAuth.k;
        Objects.requireNonNull(authApi);
        firebaseEmailLinkSetting.x = 1;
        rf resetRequest = new rf(message, firebaseEmailLinkSetting, apiKey, "sendPasswordResetEmail");
        resetRequest.e(firebaseApp);
        e.f.b.d.p.h_2<Void> resetTask = authApi.a(resetRequest);

        f_2<Void> voidOnSuccessListener = new f_2<Void>() {
            @Override
            public void a(Void result) {
                showError("Email Sent!!");
            }
        };
        Executor executor = j_2.a;
        h0 h0Var = (h0) resetTask;
        Objects.requireNonNull(h0Var);
        h0Var.k(executor, voidOnSuccessListener);

        ((h0) resetTask).h(executor, new e_2() {
            @Override
            public void b(Exception exception) {
                showError(exception.getMessage());
            }
        });

    }

    /**
     * Code entered by hand takes the same sign-in path as an automatically verified credential.
     */
    @Override
    public void onCredentialReceived(PhoneAuthCredential credential) {
        setLoadingView(true);
        firebaseAuth.b(credential).c(LoginActivity.this, new LoginSignInListener(LoginActivity.this));
    }

    /**
     * Refreshes the token and reloads the config without fetching the user account again.
     */
    @Override
    public void resetForm() {
        fetchIdToken(true);
    }

    /**
     * Only delegates. The Google sign-in result arrives through googleSignInLauncher, not here.
     */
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
        // Runs only when the extra is present and true. The session is cleared before the dialog
        // appears.
        if (bundle != null && bundle.containsKey("signOutForceLogout"))
            if (incomingIntent.getBooleanExtra("signOutForceLogout", false)) {
                viewModel.clearSession();
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
                View mView = LayoutInflater.from(this).inflate(R.layout.dialog_signout, null);
                mBuilder.setView(mView);
                // Back press and outside touches do not close the dialog. Only the cancel image
                // does.
                mBuilder.setCancelable(false);

                final AlertDialog dialog = mBuilder.create();
                AppCompatImageView imgCancel = mView.findViewById(R.id.img_cancel_access_expired_dialog);
                imgCancel.setOnClickListener(new DialogCancelClickListener(dialog));

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setDimAmount(0.85f);
                dialog.show();
            }

        firebaseAuth = FirebaseAuth.getInstance();
        synchronized (firebaseAuth.h) {
            firebaseAuth.i = e.f.b.d.f.o.e_2.G();
        }

        FirebaseUser user = firebaseAuth.f;
        if (user != null) {
            n.a.a.c("data %s", user.toString());
        }

        FenmeliaApplication.getInstance().trackScreen("LoginPage", LoginActivity.this.getClass().getSimpleName());
        m0 settings = firebaseAuth.g;


        // Scoped to this activity, so fragments that ask the activity for it share the same
        // instance.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Released in onDestroy.
        unbinder = ButterKnife.a(this, getWindow().getDecorView());

        NavHostFragment fragment = (NavHostFragment) z0().H(R.id.nav_host_login_fragment);
        fragment.i1();

        // The receiver is registered only after the SMS retriever starts. If it fails to start,
        // nothing is registered and the code has to be typed in.
        e.f.b.d.p.h_2<Void> smsRetrieverTask = new e.f.b.d.i.c.a(this).f();
        h0<Void> smsRetrieverH0 = (h0) smsRetrieverTask;
        Objects.requireNonNull(smsRetrieverH0);
        Executor executor = j_2.a;
        smsRetrieverH0.k(executor, new f_2<Void>() {

            @Override
            public void a(Void result) {
                IntentFilter filter1 = new IntentFilter();
                filter1.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                LoginActivity.this.registerReceiver(new SmsReceiver(), filter1);
            }
        });

        smsRetrieverH0.h(executor, new e_2() {
            @Override
            public void b(Exception exception) {
                // SMS retriever could not be started; nothing to do
            }
        });

        googleSignInLauncher = this.y0(new c.a.e.d.e_2(), new GoogleSignInResultCallback(this));

        // Signs out any cached Google account each time the screen is created, so the next Google
        // sign-in starts from the account picker.
        handleGoogleSignIn(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.a();
        }
    }

    /**
     * Starts a reload of the current user. The two logs below run before the reload finishes, so
     * they show the values held before it.
     */
    @Override
    public void onResume() {
        super.onResume();
        FirebaseUser currentUser = FirebaseAuth.getInstance().f;
        if (currentUser != null) {
            h0<Void> reloadTask = (h0) currentUser.L1();
            Objects.requireNonNull(reloadTask);
            reloadTask.e(j_2.a, new e.f.b.d.p.d_2<Void>() {
                @Override
                public void a(e.f.b.d.p.h_2<Void> mVoid) {
                    n.a.a.c("Reload");
                }
            });
            n.a.a.c("firebase USer Email%s", currentUser.C1());
            n.a.a.c("firebase USer Verify %s", ((zzx) currentUser).q.w);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        FirebaseUser currentUser = FirebaseAuth.getInstance().f;
        if (currentUser != null) {
            n.a.a.c("Firebase %s", currentUser.B1());
            n.a.a.c("Firebase %s", currentUser.C1());
            n.a.a.c("Firebase %s", currentUser.I1());
            n.a.a.c("Firebase %s", ((zzx) currentUser).q.w);
        } else {
            n.a.a.c("Firebase Null");
        }
        n.a.a.c("Onstart");
    }

}
