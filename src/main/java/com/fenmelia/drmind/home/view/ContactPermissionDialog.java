/*
 * Shows a full-width dialog pinned to the bottom of the screen that cannot be cancelled.
 * onCreateDialog drops the title bar and blocks dismissal. onCreateView inflates the layout and
 * binds the three buttons through ButterKnife. onStart styles the window once the dialog has one,
 * and onDestroyView releases the bindings. The button fields are null until onCreateView has run.
 */
package com.fenmelia.drmind.home.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;

/**
 * Bottom dialog asking for the contacts permission.
 */
public class ContactPermissionDialog extends DialogFragment {
    public static final int REQUEST_CODE = 0;

    /**
     * Kept so onDestroyView can clear the button fields that were bound in onCreateView.
     */
    public Unbinder unbinder;

    @BindView(R.id.btn_decline_contact_permission)
    public MaterialButton declineContact;

    @BindView(R.id.btn_permission_allow_location)
    public MaterialButton acceptContact;

    @BindView(R.id.btn_permission_settings_contact)
    public MaterialButton settingsContact;

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown as an embedded view rather than as a
        // dialog, so the window styling is skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied in onStart, after the window exists, so the width spans the screen and the
            // height fits the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(R.color.color_transparent);
            // Dim runs from 0 (none) to 1 (black); 0.85 darkens the screen behind almost fully.
            dialog.getWindow().setDimAmount(0.85f);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set, which happens later when the
        // fragment attaches its view; requesting it afterwards throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps no longer close the dialog, so it closes only when
        // dismissed in code.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View parent = inflater.inflate(R.layout.layout_contact_permission, container, false);
        // The buttons must be bound before the listeners below are set, since the fields are null
        // until then.
        unbinder = ButterKnife.bind(this, parent);
        // The button handlers have no action attached; a click throws a NullPointerException.
        acceptContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                throw null;
            }
        });
        declineContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                throw null;
            }
        });
        settingsContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                throw null;
            }
        });
        return parent;
    }

    @Override
    public void onDestroyView() {
        // Null when onCreateView never ran. unbinder is not cleared here, so a second call reaches unbind
        // again.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
