/*
 * Shows the doctor's earning dashboard as a plain inflated layout, records a screen view when it
 * is created, and sets the status bar color each time it resumes.
 */
package com.fenmelia.drmind.doctor.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;

import app.ui.AppUiHelper;

public class EarningFragment extends Fragment {



	public EarningFragment() {
		// Required empty public constructor
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			String mParam1 = getArguments().getString("param1");
			String mParam2 = getArguments().getString("param2");
		}
		// The screen is logged against the host activity's simple class name, so this relies on
		// the fragment being attached during onCreate.
		FenmeliaApplication.getInstance().trackScreen("DrEarningDashBoard", getActivity().getClass().getSimpleName());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_earning, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reapplied on every resume, so returning from a screen that changed the status bar
		// restores grey_light; the null check skips it when there is no activity.
		if(getActivity() !=null)
			AppUiHelper.setStatusBarColor(getActivity().getResources().getColor(R.color.grey_light), getActivity());
	}
}
