/*
 * Doctor landing screen of the login flow. onCreateView inflates the layout, looks up each
 * required view by id in a fixed order and wraps them all in a CardOverlayBinding. The first
 * missing view stops the chain, and a NullPointerException names its resource id. onViewCreated
 * then reports the screen, colours the status bar and puts a three-part coloured heading into the
 * binding's message text. It also makes the binding's action button navigate to the mobile doctor
 * login destination. The host activity must implement PhoneVerificationView, which onAttach
 * enforces.
 */
package com.fenmelia.drmind.login.doctor_onboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.LoginViewModel;

import app.ui.AppUiHelper;
import app.ui.binding.CardOverlayBinding;
import app.login.verification.PhoneVerificationView;
import app.ui.widget.StyledText;

import java.util.ArrayList;

public class DoctorLoginHomeFragment extends Fragment {
    public PhoneVerificationView listener;
    /**
     * Assigned only when every required view is found in onCreateView; onViewCreated reads it.
     */
    public CardOverlayBinding binding;

    public DoctorLoginHomeFragment() {
    }

    /**
     * Returns early on success, so the throw below runs only for a host that is not a
     * PhoneVerificationView.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PhoneVerificationView) {
            this.listener = (PhoneVerificationView) context;
            return;
        }
        throw new ClassCastException("you can access this class");
    }

    /**
     * Returns the inflated root or throws and never returns null, so a layout lacking any of the
     * 26 looked-up views fails here at inflation rather than later.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_doc_login_home, viewGroup, false);
        // i holds the id that the error message will name; it starts at the card id, which is
        // correct when the card itself is missing.
        int i = R.id.card_dr_mind_professional;
        MaterialCardView materialCardView = (MaterialCardView) inflate.findViewById(R.id.card_dr_mind_professional);
        // Each nested check goes one level deeper only if its view was found; a null drops out of
        // all remaining levels straight to the throw at the end.
        if (materialCardView != null) {
            // i2 is set to a view's id just before that view is looked up, so after any failed
            // lookup it holds the id of the missing view.
            int i2 = R.id.guideline115;
            Guideline guideline = (Guideline) inflate.findViewById(R.id.guideline115);
            if (guideline != null) {
                i2 = R.id.guideline116;
                Guideline guideline2 = (Guideline) inflate.findViewById(R.id.guideline116);
                if (guideline2 != null) {
                    i2 = R.id.guideline117;
                    Guideline guideline3 = (Guideline) inflate.findViewById(R.id.guideline117);
                    if (guideline3 != null) {
                        i2 = R.id.guideline118;
                        Guideline guideline4 = (Guideline) inflate.findViewById(R.id.guideline118);
                        if (guideline4 != null) {
                            i2 = R.id.guideline131;
                            Guideline guideline5 = (Guideline) inflate.findViewById(R.id.guideline131);
                            if (guideline5 != null) {
                                i2 = R.id.guideline133;
                                Guideline guideline6 = (Guideline) inflate.findViewById(R.id.guideline133);
                                if (guideline6 != null) {
                                    i2 = R.id.guideline148;
                                    Guideline guideline7 = (Guideline) inflate.findViewById(R.id.guideline148);
                                    if (guideline7 != null) {
                                        i2 = R.id.guideline393;
                                        Guideline guideline8 = (Guideline) inflate.findViewById(R.id.guideline393);
                                        if (guideline8 != null) {
                                            i2 = R.id.guideline394;
                                            Guideline guideline9 = (Guideline) inflate.findViewById(R.id.guideline394);
                                            if (guideline9 != null) {
                                                i2 = R.id.guideline395;
                                                Guideline guideline10 = (Guideline) inflate.findViewById(R.id.guideline395);
                                                if (guideline10 != null) {
                                                    i2 = R.id.guideline396;
                                                    Guideline guideline11 = (Guideline) inflate.findViewById(R.id.guideline396);
                                                    if (guideline11 != null) {
                                                        i2 = R.id.guideline397;
                                                        Guideline guideline12 = (Guideline) inflate.findViewById(R.id.guideline397);
                                                        if (guideline12 != null) {
                                                            i2 = R.id.guideline398;
                                                            Guideline guideline13 = (Guideline) inflate.findViewById(R.id.guideline398);
                                                            if (guideline13 != null) {
                                                                i2 = R.id.guideline399;
                                                                Guideline guideline14 = (Guideline) inflate.findViewById(R.id.guideline399);
                                                                if (guideline14 != null) {
                                                                    i2 = R.id.img_nutrionist;
                                                                    // Each cast assumes the view under that id has the
                                                                    // listed type; a view of another type with the same
                                                                    // id throws ClassCastException here instead of being
                                                                    // reported as missing.
                                                                    AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.img_nutrionist);
                                                                    if (appCompatImageView != null) {
                                                                        i2 = R.id.img_psychiatric_clinical_pharmacist;
                                                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) inflate.findViewById(R.id.img_psychiatric_clinical_pharmacist);
                                                                        if (appCompatImageView2 != null) {
                                                                            i2 = R.id.img_psychiatrist;
                                                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) inflate.findViewById(R.id.img_psychiatrist);
                                                                            if (appCompatImageView3 != null) {
                                                                                i2 = R.id.img_psychologist;
                                                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) inflate.findViewById(R.id.img_psychologist);
                                                                                if (appCompatImageView4 != null) {
                                                                                    i2 = R.id.title_login_doc_home;
                                                                                    TextView textView = (TextView) inflate.findViewById(R.id.title_login_doc_home);
                                                                                    if (textView != null) {
                                                                                        i2 = R.id.tv_how_are_you;
                                                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.tv_how_are_you);
                                                                                        if (appCompatTextView != null) {
                                                                                            i2 = R.id.tv_login_now;
                                                                                            MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.tv_login_now);
                                                                                            if (materialButton != null) {
                                                                                                i2 = R.id.tv_nutritionist;
                                                                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(R.id.tv_nutritionist);
                                                                                                if (appCompatTextView2 != null) {
                                                                                                    i2 = R.id.tv_psychiatric_clinical_pharmacist;
                                                                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) inflate.findViewById(R.id.tv_psychiatric_clinical_pharmacist);
                                                                                                    if (appCompatTextView3 != null) {
                                                                                                        i2 = R.id.tv_psychiatrist;
                                                                                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) inflate.findViewById(R.id.tv_psychiatrist);
                                                                                                        if (appCompatTextView4 != null) {
                                                                                                            i2 = R.id.tv_psychologist;
                                                                                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) inflate.findViewById(R.id.tv_psychologist);
                                                                                                            // The last lookup: only when it succeeds is binding
                                                                                                            // assigned and the root returned.
                                                                                                            if (appCompatTextView5 != null) {
                                                                                                                // The root is cast to ConstraintLayout, so the
                                                                                                                // layout's top element has to be one; the views
                                                                                                                // follow the root in the order they were looked up.
                                                                                                                this.binding = new CardOverlayBinding((ConstraintLayout) inflate, materialCardView, guideline, guideline2, guideline3, guideline4, guideline5, guideline6, guideline7, guideline8, guideline9, guideline10, guideline11, guideline12, guideline13, guideline14, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, textView, appCompatTextView, materialButton, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
                                                                                                                return inflate;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when the card was found but a later lookup failed; copying i2 makes the
            // message name that view. Example: if guideline116 is absent, i2 was set to
            // guideline116 just before its lookup, that check fails, and the message names
            // guideline116 rather than the card.
            i = i2;
        }
        // getResourceName turns the id into its package:type/name form for the message; since this
        // throws from onCreateView, the fragment's view is never created.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs only after onCreateView has returned the root, so binding is set by this point.
     */
    public void onViewCreated(View view, Bundle bundle) {
        // Skips all setup when the fragment is not attached, since the steps below need
        // getActivity, requireActivity and getContext.
        if (isAdded()) {
            new ViewModelProvider(getActivity()).get(LoginViewModel.class);
            // Reports this screen under the name SignInPageDoctor, the same name
            // DoctorLoginFragment uses, with the host activity's simple class name.
            FenmeliaApplication.getInstance().trackScreen("SignInPageDoctor", getActivity().getClass().getSimpleName());
            // Passes the color_white resource value and the activity to AppUiHelper to colour the
            // status bar.
            AppUiHelper.setStatusBarColor(view.getResources().getColor(R.color.color_white), requireActivity());
            // Heading parts in display order; the second begins with a newline, so the heading
            // reads Start Your on one line and Private Practice Here on the next.
            String[] strArr = new String[3];
            strArr[0] = "Start Your";
            strArr[1] = "\nPrivate Practice";
            strArr[2] = " Here";
            // The style list gets one entry per text part, three in each list, in the same order.
            ArrayList arrayList = new ArrayList();
            // This instance is used only to call buildSpannedText; the styles applied are the
            // three built with colours below.
            StyledText styledText = new StyledText();
            // The first and third parts get dark_grey and the middle part gets blue_green_primary,
            // so only Private Practice is in the primary colour.
            arrayList.add(new StyledText(getContext().getResources().getColor(R.color.dark_grey)));
            arrayList.add(new StyledText(getContext().getResources().getColor(R.color.blue_green_primary)));
            arrayList.add(new StyledText(getContext().getResources().getColor(R.color.dark_grey)));
            // Combines the parts and their styles into one CharSequence, so the colours travel
            // with the text into setText.
            CharSequence buildSpannedText = styledText.buildSpannedText(strArr, arrayList);
            this.binding.messageText.setText(buildSpannedText);
            this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Navigates by action id with no arguments and null NavOptions, so the options
                    // the action declares in the navigation graph apply.
                    NavHostFragment.findNavController(DoctorLoginHomeFragment.this).navigate(R.id.action_doc_home_login_info_to_mobileLoginDoctorFragment, (Bundle) null, (NavOptions) null);
                }
            });
        }
    }
}
