/*
 * Shows the account-created screen of doctor onboarding and drives two repository requests from
 * it. Tapping the next button calls observeNextStatus. That method records step 14, puts a fresh
 * LiveData from the repository into the activity-scoped LoginViewModel and observes it.
 * onExpertiseLoaded then chains into observeDoctorStatus, which does the same for the doctor
 * status with step 13. A failed request shows the NetworkRetryDialog, whose onRetry reads step to
 * repeat whichever request ran last, and closing that dialog finishes the host activity one second
 * later.
 */
package com.fenmelia.drmind.login.doctor_onboard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.login.listeners.onboard.DoctorAccountCreatedObserver;
import app.login.listeners.onboard.DoctorAccountNavigationObserver;
import app.login.verification.PhoneVerificationView;
import app.ui.widget.NetworkRetryDialog;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.LoginViewModel;

public class DoctorAccountCreatedFragment extends Fragment implements NetworkRetryDialog.Listener {

    public static final int DEFAULT_INDEX = 0;
    public PhoneVerificationView verificationView;
    public LoginViewModel loginViewModel;
    // 13 or 14: which request was started last, so a retry can repeat it
    public int step;
    public NetworkRetryDialog stateView;

    public DoctorAccountCreatedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host fails at attach time with ClassCastException, so verificationView is never null
        // after onAttach.
        if (context instanceof PhoneVerificationView) {
            verificationView = (PhoneVerificationView) context;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_doctor_account_created, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (isAdded()) {
            // Scoped to the activity, so this fragment shares the same LoginViewModel, and its
            // repository, with any other fragment that asks the same activity for it.
            loginViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
            // onRequestFailed shows this dialog, so it has to exist before any request starts;
            // requests start only from the button below or from onRetry.
            stateView = NetworkRetryDialog.create(view.getContext(), this);
            ((AppCompatImageView) view.findViewById(R.id.btn_next_quick_setup)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    observeNextStatus();
                }
            });
        }
    }

    @Override
    public void onRetry() {
        // Any value other than 13, including the initial 0, repeats the next-status request.
        if (step == 13) {
            observeDoctorStatus();
        } else {
            observeNextStatus();
        }
    }

    public final void observeNextStatus() {
        step = 14;
        // Each call replaces the view model's LiveData with a new one from the repository, so the
        // observer below is attached to the request just made.
        loginViewModel.nextStatus = loginViewModel.repository.getNextStatus();
        loginViewModel.nextStatus.observe(this, new DoctorAccountCreatedObserver(this));
    }

    public final void observeDoctorStatus() {
        step = 13;
        loginViewModel.doctorStatus = loginViewModel.repository.getDoctorStatus();
        loginViewModel.doctorStatus.observe(this, new DoctorAccountNavigationObserver(this));
    }

    /**
     * The expertise list is stored, so the council list is requested next.
     */
    public void onExpertiseLoaded() {
        observeDoctorStatus();
    }

    /**
     * The server refused the request: offer the retry dialog, whose retry repeats it.
     */
    public void onRequestFailed() {
        stateView.show();
    }

    @Override
    public void onClose() {
        closeAfterDelay();
    }

    public final void closeAfterDelay() {
        // The no-argument Handler posts to the looper of the thread that calls closeAfterDelay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached during the 1000 ms delay, in which case there is no
                // activity left to finish.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, 1000);
    }
}
