/*
 * Shows the account-created screen and, after a short delay, runs an AccountCreatedRunnable built
 * with this fragment. The delayed task is cancelled when the view is destroyed, so it does not
 * fire on a fragment that has lost its view. The host must implement PhoneVerificationView.
 */
package com.fenmelia.drmind.login.patient_onboard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenmelia.drmind.R;

import app.ui.onboard.AccountCreatedRunnable;
import app.login.verification.PhoneVerificationView;

public class AccountCreatedFragment extends Fragment {
	public PhoneVerificationView listener;
	public Handler handler;
	public Runnable redirectRunnable;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof PhoneVerificationView) {
			listener = (PhoneVerificationView) context;
		} else {
			throw new ClassCastException("you can access this class");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_account_created, container, false);

		// A no-argument Handler posts to the looper of the thread that creates it, here the thread
		// running onCreateView.
		handler = new Handler();
		redirectRunnable = new AccountCreatedRunnable(this);
		// The redirect runs 1200 milliseconds after the view is created.
		handler.postDelayed(redirectRunnable, 1200);

		return view;
	}

	@Override
	public void onDestroyView() {
		// Cancels the pending redirect if the user leaves within the delay; otherwise the runnable
		// would fire after the view is gone.
		if (handler != null && redirectRunnable != null) {
			handler.removeCallbacks(redirectRunnable);
		}
		super.onDestroyView();
	}




}
