/*
 * Shows the patient review dashboard layout, logs the screen as PatientReview when it is created,
 * and sets the status bar to grey_light each time it resumes.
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

/**
 * No constructor is declared, so the implicit public no-argument one is what lets the framework
 * recreate this fragment.
 */
public class ReviewDashboardFragment extends Fragment {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }

        // The tracking call reads the host activity's class name, so the fragment must be attached
        // when onCreate runs.
        FenmeliaApplication.getInstance().trackScreen("PatientReview", getActivity().getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_review_dashboard, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar matches this screen after navigation;
        // skipped when there is no activity.
        if(getActivity() !=null)
            AppUiHelper.setStatusBarColor(getActivity().getResources().getColor(R.color.grey_light), getActivity());
    }
}
