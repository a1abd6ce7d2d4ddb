/*
 * Entry screen of the login graph, where the user picks doctor or patient sign-in. It requires a
 * PhoneVerificationView host, tells that host to stop loading, colors the status and navigation
 * bars, records a screen view and writes a two-colored heading. Each button tells the host which
 * step to show (1 for doctor, 0 for patient) and navigates to the matching screen. Views and
 * colors are bound in onCreateView and unbound in onDestroyView.
 */
package com.fenmelia.drmind.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.LoginViewModel;

import app.login.verification.PhoneVerificationView;
import app.ui.widget.StyledText;
import app.ui.AppUiHelper;

import java.util.ArrayList;

public class SignInFragment extends Fragment {
    public Unbinder unbinder;
    public LoginViewModel loginViewModel;

    public PhoneVerificationView loginCallback;
    @BindView(R.id.msg_join_us) public AppCompatTextView msgJoinUs;

    @BindColor(R.color.color_black_title) public int colorBlack;
    @BindColor(R.color.color_title_orange) public int colorOrange;

    public SignInFragment() {
        // Required public, empty constructor
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getContext();
        // Stops setup when the fragment has lost its activity, which the bar colors and the view
        // model need.
        if (!isAdded() || getActivity() == null) {
            return;
        }


        int colorExplore = getResources().getColor(R.color.color_login_explore);
        AppUiHelper.setStatusBarColor(colorExplore, getActivity());

        int colorWhite = getResources().getColor(R.color.color_white);
        AppUiHelper.setNavigationBarColor(colorWhite, getActivity());

        // loginCallback comes from onAttach, which runs before this method, so it is normally
        // already set.
        if (loginCallback != null) {
            loginCallback.setLoading(false);
        }
        loginViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);

        FenmeliaApplication.getInstance().trackScreen("SignInPage", getActivity().getClass().getSimpleName());

        String colorLineStringOne="Join us & Explore";
        String colorLineStringTwo=" Dr.Mind";
        String text1 = colorLineStringOne;
        String text2 = colorLineStringTwo;

        // each text part is drawn in the color at the same position
        ArrayList<StyledText> fontStyleList=new ArrayList<>();
        StyledText styledText = new StyledText();
        StyledText fontStyle1=new StyledText(colorBlack);
        fontStyleList.add(fontStyle1);
        StyledText fontStyle2=new StyledText(colorOrange);
        fontStyleList.add(fontStyle2);
        // text1 is paired with fontStyle1 (colorBlack) and text2, which starts with a space, with
        // fontStyle2 (colorOrange).
        CharSequence spannableString = styledText.buildSpannedText(new String[]{text1, text2}, fontStyleList);
        msgJoinUs.setText(spannableString);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding here rather than in onViewCreated makes msgJoinUs and the bound colors ready
        // before onViewCreated runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement PhoneVerificationView makes attaching fail with
        // ClassCastException.
        if (context instanceof PhoneVerificationView) {
            loginCallback = (PhoneVerificationView) context;
        } else {
            throw new ClassCastException("you can access this class");
        }
    }


    @OnClick(R.id.doc_login_btn) public void onClickDoctor() {
        if (loginCallback != null) {
            loginCallback.showStep(1);
            // Unlike onClickPatient, this navigation happens only when loginCallback is set.
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_signInFragment_to_doc_home_login_info,null,null);
        }
    }

    @OnClick(R.id.patient_signin_btn) public void onClickPatient() {
        if (loginCallback != null) {
            loginCallback.showStep(0);
        }
        // Patient navigation runs even when loginCallback is null; only the step update depends on
        // it.
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_signInFragment_to_patientLoginFragment, null, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }
}
