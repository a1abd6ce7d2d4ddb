package com.fenmelia.drmind.doctor.my_account;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.my_account.model.MyAccountViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

import app.account.ui.CallPermissionCallback;
import app.account.ui.HideLoaderRunnable;
import app.account.ui.LogoutPermissionClickListener;
import app.account.ui.NavigationBackClickListener;
import app.account.ui.PhoneVerificationListener;
import app.ui.AppUiHelper;
import timber.log.Timber;

/**
 * Host of the doctor account graph (my account, edit account and its editors, fees, clinic,
 * documents, e-mail and password, about us, terms, licences). Its fragments report progress and
 * messages here, ask it to dial the support number, and hand it the credential of a
 * re-authentication.
 */
public class MyAccountDocActivity extends AppCompatActivity implements PhoneVerificationListener {

    public Binding binding;
    public MyAccountViewModel viewModel;
    public ActivityResultLauncher<String> callPermissionLauncher;
    /** Number dialled by makeCall, handed over by onVerificationIdReceived. */
    public String phoneNumber;

    /** Views of activity_doctor_my_account. */
    public static final class Binding {
        public final View root;
        public final Toolbar toolbar;
        public final LoaderLayout loaderLayout;

        public Binding(View root) {
            this.root = root;
            this.toolbar = root.findViewById(R.id.toolbar_my_account_doc);
            this.loaderLayout = new LoaderLayout(root.findViewById(R.id.layout_loading_view));
        }
    }

    public static final class LoaderLayout {
        public final View root;

        public LoaderLayout(View root) {
            this.root = root;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_my_account);
        binding = new Binding(findViewById(R.id.my_account_doc_root));
        viewModel = new ViewModelProvider(this).get(MyAccountViewModel.class);
        binding.toolbar.setNavigationOnClickListener(new NavigationBackClickListener(this));
        callPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallPermissionCallback(this));
        AppUiHelper.setStatusBarColor(getResources().getColor(R.color.doctor_home_top_view), this);
    }

    /** Dials phoneNumber; the CALL_PHONE permission must be granted. */
    public void makeCall() {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * The account screen passes the support phone number here. The call is placed at once when
     * CALL_PHONE is granted; otherwise a dialog asks for the permission first.
     */
    @Override
    public void onVerificationIdReceived(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
            makeCall();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Call Permission")
                .setMessage(phoneNumber)
                .create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.open), new LogoutPermissionClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Linking a new sign-in method needs a recent sign-in. The phone number of the account is
     * verified again; a credential that arrives here re-authenticates the user.
     */
    @Override
    public void onCodeSent() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null || user.getPhoneNumber() == null) {
            showError(getString(R.string.something_went_wrong));
            return;
        }
        setLoading(true);
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setPhoneNumber(user.getPhoneNumber())
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        onCredentialReceived(credential);
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException exception) {
                        reauthenticationFailed();
                    }
                })
                .build());
    }

    @Override
    public void onCredentialReceived(PhoneAuthCredential phoneAuthCredential) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            reauthenticationFailed();
            return;
        }
        user.reauthenticate(phoneAuthCredential).addOnCompleteListener(this, task -> {
            setLoading(false);
            viewModel.successLiveData.setValue(task.isSuccessful());
            if (!task.isSuccessful()) {
                reauthenticationFailed();
            }
        });
    }

    /**
     * The password screen calls this once the new password is saved (after its "Password
     * Updated!!" toast): the account graph goes back to the screen that opened it.
     */
    @Override
    public void onVerificationFailed() {
        setLoading(false);
        NavHostFragment.findNavController(getSupportFragmentManager().findFragmentById(R.id.nav_host_doctor_account_fragment)).navigateUp();
    }

    private void reauthenticationFailed() {
        setLoading(false);
        Timber.w("re-authentication failed");
        showError(getString(R.string.something_went_wrong));
    }

    @Override
    public void showError(String errorMessage) {
        if (errorMessage != null) {
            Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    /** Shows the progress overlay; hiding fades it out and then removes it from the layout. */
    @Override
    public void setLoading(boolean isLoading) {
        View loader = binding.loaderLayout.root;
        if (isLoading) {
            loader.setVisibility(View.VISIBLE);
            loader.animate().alpha(1.0f);
        } else {
            loader.animate().alpha(0.0f).setDuration(300).withEndAction(new HideLoaderRunnable(this));
        }
    }
}
