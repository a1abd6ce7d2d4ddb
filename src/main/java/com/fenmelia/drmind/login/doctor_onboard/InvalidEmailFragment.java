/*
 * Shows an email input with a submit button and reports problems through the host activity. The
 * submit button calls the host's showError in two cases: with the enter-email text when the field
 * is empty, or with the invalid-email text when the trimmed input fails the address pattern.
 * Tapping the title goes to InvalidEmailClickListener, which is given this fragment. The host must
 * implement PhoneVerificationView, and the binding lives only from onCreateView until
 * onDestroyView.
 */
package com.fenmelia.drmind.login.doctor_onboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenmelia.drmind.R;

import app.ui.binding.GradientFormBinding;
import app.login.listeners.onboard.InvalidEmailClickListener;
import app.login.verification.PhoneVerificationView;

public class InvalidEmailFragment extends Fragment {

   public GradientFormBinding binding;

    public PhoneVerificationView listener;





    public InvalidEmailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.subtitleGradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = binding.input.getEditableText().toString();

                if (email.isEmpty()) {
                    listener.showError(getString(R.string.txt_enter_email_address));
                } else if (!email.trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    listener.showError(getString(R.string.txt_invalid_email));
                }
            }
        });

        binding.titleGradient.setOnClickListener(new InvalidEmailClickListener(
                this));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Attaching to a host that does not implement PhoneVerificationView throws a
        // ClassCastException.
        if (context instanceof PhoneVerificationView) {
           listener = (PhoneVerificationView) context;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_invalid_email, container, false);

        binding = GradientFormBinding.bind(view);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared when the view is destroyed, so the click handlers, which read
        // binding.input, can only run while the view exists.
        binding = null;
    }
}
