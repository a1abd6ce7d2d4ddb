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
 * A simple {@link Fragment} subclass.
 */
public class AppointmentFragment extends Fragment {

    public AppointmentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_appointment, container, false);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // param1 and param2 are read only when w is non-null.
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }

        // Records the screen as "PatientAppointment", tagged with the simple class name of getActivity().
        FenmeliaApplication.getInstance().trackScreen(
                "PatientAppointment",
                getActivity().getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The colour is applied only while getActivity() is non-null.
        if (null != getActivity()) {
            AppUiHelper.setStatusBarColor(getResources().getColor(R.color.grey_light), getActivity());
        }

    }


}
