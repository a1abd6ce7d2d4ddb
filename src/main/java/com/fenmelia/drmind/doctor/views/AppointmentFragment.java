package com.fenmelia.drmind.doctor.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;

import app.ui.n_2;

/**
 * A simple {@link Fragment} subclass.
 */
public class AppointmentFragment extends Fragment {

    public AppointmentFragment() {
        // Required empty public constructor
    }

    @Override
    public View s0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_appointment, container, false);
    }



    @Override
    public void p0(Bundle savedInstanceState) {
        super.p0(savedInstanceState);
        // param1 and param2 are read only when w is non-null.
        if (w != null) {
            String mParam1 = w.getString("param1");
            String mParam2 = w.getString("param2");
        }

        // Records the screen as "PatientAppointment", tagged with the simple class name of D().
        FenmeliaApplication.getInstance2().trackScreen(
                "PatientAppointment",
                D().getClass().getSimpleName());
    }

    @Override
    public void F0() {
        super.F0();
        // The colour is applied only while D() is non-null.
        if (null != D()) {
            n_2.s(X().getColor(R.color.grey_light), D());
        }

    }


}
