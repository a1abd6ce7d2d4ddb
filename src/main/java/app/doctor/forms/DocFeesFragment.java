/*
 * Collects fee inputs for a doctor registration walkthrough and, when a counter in the activity's
 * shared LoginViewModel reaches 8, copies them into the pending registration request and asks the
 * host fragment to submit it. onCreateView inflates the layout and builds a
 * RegistrationFormBinding from 33 required child views, failing at once if any is absent.
 * onViewCreated then obtains the activity-scoped view model and observes otpAttempts. The observer
 * reads the inputs through binding, so onCreateView must have run first. The hostFragment field
 * has to be assigned, with a DoctorGuideAccountCreateFragment, before the counter reaches 8.
 */
package app.doctor.forms;

import timber.log.Timber;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.LoginViewModel;
import com.fenmelia.drmind.model.FeesModel;
import com.fenmelia.drmind.walkthrough.doctor.views.DoctorGuideAccountCreateFragment;

import app.doctor.walkthrough.contracts.WalkthroughStepContract;
import app.model.DoctorDetailsModel;
import app.ui.binding.RegistrationFormBinding;

/**
 * A simple {@link Fragment} subclass.
 */
public class DocFeesFragment extends Fragment
{
    /**
     * Assigned in onCreateView and read by the observer registered in onViewCreated; it holds the
     * views of the most recently created layout.
     */
    public RegistrationFormBinding binding;
    /**
     * Assigned from outside this class; the observer casts it to DoctorGuideAccountCreateFragment,
     * so leaving it null or giving another WalkthroughStepContract implementation makes the submit
     * step throw once the counter reaches 8.
     */
    public WalkthroughStepContract hostFragment;
    /**
     * Stays null until onViewCreated runs on an added fragment.
     */
    public LoginViewModel loginViewModel;

    /**
     * Android recreates fragments through a public no-argument constructor, so nothing can be
     * passed in here; hostFragment is assigned after construction instead.
     */
    public DocFeesFragment()
    {
        // Required empty public constructor
    }

    /**
     * Registers an observer that collects the fee inputs and hands the registration request to the
     * host once otpAttempts equals 8. Nothing is registered unless isAdded() returns true.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // isAdded() ensures getActivity() returns the attached activity, which ViewModelProvider
        // needs as its owner.
        if(this.isAdded())
        {
            // ViewModelProvider returns the same LoginViewModel instance to every caller that uses
            // the owner from getActivity(). This fragment therefore shares its state with those callers
            // rather than holding its own.
            loginViewModel = new ViewModelProvider(this.getActivity()).get(LoginViewModel.class);

            // The observer is tied to the lifecycle of this fragment's view, so it is removed when
            // the view is destroyed. LiveData also delivers the current value when the observer
            // becomes active, so a value that is already 8 triggers submission at once.
            loginViewModel.otpAttempts.observe(this.getViewLifecycleOwner(), new Observer<Integer>()
            {
                 @Override
                 public void onChanged(Integer position)
                 {
                     // Every change is logged, including values that do not lead to submission.
                     Timber.i("Position %s", position);
                     // The Integer is unboxed for this comparison, so a null value posted to
                     // otpAttempts throws NullPointerException here; any value other than 8 is
                     // only logged.
                     if (position == 8)
                    {
                        // Each input is taken as typed, with no trimming or validation; an empty
                        // field yields an empty string.
                        String feesEmail = binding.emailInput.getEditableText().toString();
                        String feesName = binding.nameInput.getEditableText().toString();
                        // The text read from passwordInput is what ends up stored as the UPI value
                        // of the fees.
                        String feesUPI = binding.passwordInput.getEditableText().toString();

                        // Only the fees field of the object returned by getDoctorDetails() is replaced before
                        // that object is passed to setDoctorDetails(). Its other fields are left as they were.
                        DoctorDetailsModel doctorDetailsModel = loginViewModel.getRegistrationRequest().getDoctorDetails();
                        // FeesModel gets the values in the order UPI, email, name, not the order
                        // they are read above; a null result from getDoctorDetails() would throw
                        // here.
                        doctorDetailsModel.fees = new FeesModel(feesUPI, feesEmail, feesName) ;

                        // The request is fetched again rather than cached, so the edited details
                        // land in it only if both getRegistrationRequest() calls return the same
                        // request.
                        loginViewModel.getRegistrationRequest().setDoctorDetails(doctorDetailsModel);
                        // The local hostFragment shadows the field of the same name; every use
                        // below refers to this cast host.
                        DoctorGuideAccountCreateFragment hostFragment = ((DoctorGuideAccountCreateFragment)DocFeesFragment.this.hostFragment);
                        // The flag is set before submitAccountRequest() is called, so it is
                        // already true when that call starts.
                        hostFragment.finalPostBlocked = true;
                        // The log reads the request through the host's own loginViewModel field, a
                        // separate reference from this fragment's; it shows the same request only
                        // if both refer to the same view model.
                        Timber.i("Push All Data %s", hostFragment.loginViewModel.getRegistrationRequest().toString());

                        // Runs synchronously inside the LiveData callback, which observe()
                        // dispatches on the main thread.
                        hostFragment.submitAccountRequest() ;
                    }
                 }
            });
        }
    }

    /**
     * Only defers to the superclass; view-model and observer setup wait for onViewCreated because
     * the observer needs the view lifecycle owner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up every required child by ID before building the binding and returns the inflated
     * root; any absent view aborts with an exception naming that view's resource.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container is still used to compute layout parameters.
        View view = inflater.inflate(R.layout.fragment_doc_other_info, container, false);
        // i always holds the ID of the lookup in progress, so when a check fails it still names
        // the missing view when control reaches the throw at the end.
        int i = R.id.check_fees_all_same;
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) view.findViewById(i);
        // Each lookup sits inside the previous null check, so the first missing view skips all the
        // rest: if R.id.edit_fees_chat is absent, i stays at that ID, no later lookup runs and the
        // exception names it.
        if (materialCheckBox != null)
        {
            i = R.id.edit_fees_audio_video;
            // The casts expect these exact widget classes; a view of another type under the same
            // ID throws ClassCastException instead of the NullPointerException below.
            TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(i);
            if (textInputEditText != null)
            {
                i = R.id.edit_fees_chat;
                TextInputEditText textInputEditText2 = (TextInputEditText) view.findViewById(i);
                if (textInputEditText2 != null)
                {
                    i = R.id.edit_fees_in_clinic;
                    TextInputEditText textInputEditText3 = (TextInputEditText) view.findViewById(i);
                    if (textInputEditText3 != null)
                    {
                        // The fifteen guidelines are only passed to the binding here, yet each is
                        // required; removing one from the layout without removing its lookup stops
                        // this screen from inflating.
                        i = R.id.guideline217;
                        Guideline guideline = (Guideline) view.findViewById(i);
                        if (guideline != null)
                        {
                            i = R.id.guideline218;
                            Guideline guideline2 = (Guideline) view.findViewById(i);
                            if (guideline2 != null)
                            {
                                i = R.id.guideline219;
                                Guideline guideline3 = (Guideline) view.findViewById(i);
                                if (guideline3 != null)
                                {
                                    i = R.id.guideline220;
                                    Guideline guideline4 = (Guideline) view.findViewById(i);
                                    if (guideline4 != null)
                                    {
                                        i = R.id.guideline221;
                                        Guideline guideline5 = (Guideline) view.findViewById(i);
                                        if (guideline5 != null)
                                        {
                                            i = R.id.guideline226;
                                            Guideline guideline6 = (Guideline) view.findViewById(i);
                                            if (guideline6 != null)
                                            {
                                                i = R.id.guideline230;
                                                Guideline guideline7 = (Guideline) view.findViewById(i);
                                                if (guideline7 != null)
                                                {
                                                    i = R.id.guideline232;
                                                    Guideline guideline8 = (Guideline) view.findViewById(i);
                                                    if (guideline8 != null)
                                                    {
                                                        i = R.id.guideline233;
                                                        Guideline guideline9 = (Guideline) view.findViewById(i);
                                                        if (guideline9 != null)
                                                        {
                                                            i = R.id.guideline238;
                                                            Guideline guideline10 = (Guideline) view.findViewById(i);
                                                            if (guideline10 != null)
                                                            {
                                                                i = R.id.guideline249;
                                                                Guideline guideline11 = (Guideline) view.findViewById(i);
                                                                if (guideline11 != null)
                                                                {
                                                                    i = R.id.guideline250;
                                                                    Guideline guideline12 = (Guideline) view.findViewById(i);
                                                                    if (guideline12 != null)
                                                                    {
                                                                        i = R.id.guideline251;
                                                                        Guideline guideline13 = (Guideline) view.findViewById(i);
                                                                        if (guideline13 != null)
                                                                        {
                                                                            i = R.id.guideline253;
                                                                            Guideline guideline14 = (Guideline) view.findViewById(i);
                                                                            if (guideline14 != null)
                                                                            {
                                                                                i = R.id.guideline266;
                                                                                Guideline guideline15 = (Guideline) view.findViewById(i);
                                                                                if (guideline15 != null)
                                                                                {
                                                                                    // Lookups run in the same order as the binding
                                                                                    // constructor's parameters, which makes a mismatch
                                                                                    // visible when a view is added or removed.
                                                                                    i = R.id.img_chat;
                                                                                    AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(i);
                                                                                    if (appCompatImageView != null)
                                                                                    {
                                                                                        i = R.id.img_inclinic;
                                                                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(i);
                                                                                        if (appCompatImageView2 != null)
                                                                                        {
                                                                                            i = R.id.img_photo_cap;
                                                                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) view.findViewById(i);
                                                                                            if (appCompatImageView3 != null)
                                                                                            {
                                                                                                i = R.id.img_video;
                                                                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) view.findViewById(i);
                                                                                                if (appCompatImageView4 != null)
                                                                                                {
                                                                                                    i = R.id.nestedScrollView3;
                                                                                                    NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(i);
                                                                                                    if (nestedScrollView != null)
                                                                                                    {
                                                                                                        i = R.id.tv_audio_video;
                                                                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(i);
                                                                                                        if (appCompatTextView != null)
                                                                                                        {
                                                                                                            i = R.id.tv_chat;
                                                                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(i);
                                                                                                            if (appCompatTextView2 != null)
                                                                                                            {
                                                                                                                i = R.id.tv_fees;
                                                                                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(i);
                                                                                                                if (appCompatTextView3 != null)
                                                                                                                {
                                                                                                                    i = R.id.tv_fees_audio_video;
                                                                                                                    // These IDs start with tv_ like the text views above
                                                                                                                    // but are cast to TextInputLayout, so the layout
                                                                                                                    // must use that class for them.
                                                                                                                    TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(i);
                                                                                                                    if (textInputLayout != null)
                                                                                                                    {
                                                                                                                        i = R.id.tv_fees_chat;
                                                                                                                        TextInputLayout textInputLayout2 = (TextInputLayout) view.findViewById(i);
                                                                                                                        if (textInputLayout2 != null)
                                                                                                                        {
                                                                                                                            i = R.id.tv_fees_in_clinic;
                                                                                                                            TextInputLayout textInputLayout3 = (TextInputLayout) view.findViewById(i);
                                                                                                                            if (textInputLayout3 != null)
                                                                                                                            {
                                                                                                                                i = R.id.tv_inclinic;
                                                                                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(i);
                                                                                                                                if (appCompatTextView4 != null)
                                                                                                                                {
                                                                                                                                    i = R.id.tv_photo_label;
                                                                                                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(i);
                                                                                                                                    if (appCompatTextView5 != null)
                                                                                                                                    {
                                                                                                                                        i = R.id.view_top_header;
                                                                                                                                        // Cast only to View, so any widget type under this
                                                                                                                                        // ID passes.
                                                                                                                                        View view2 = (View) view.findViewById(i);
                                                                                                                                        if (view2 != null)
                                                                                                                                        {
                                                                                                                                            // Requires the layout's root element to be a
                                                                                                                                            // ConstraintLayout; any other root type throws
                                                                                                                                            // ClassCastException here.
                                                                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                                                                                            // The binding receives the root first and then the
                                                                                                                                            // 33 children in lookup order; a change to its
                                                                                                                                            // constructor must be matched here argument by
                                                                                                                                            // argument.
                                                                                                                                            this.binding = new RegistrationFormBinding(constraintLayout, materialCheckBox, textInputEditText, textInputEditText2, textInputEditText3, guideline,
                                                                                                                                                    guideline2, guideline3, guideline4, guideline5,
                                                                                                                                                    guideline6, guideline7, guideline8, guideline9, guideline10,
                                                                                                                                                    guideline11, guideline12, guideline13, guideline14, guideline15,
                                                                                                                                                    appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4,
                                                                                                                                                    nestedScrollView, appCompatTextView, appCompatTextView2, appCompatTextView3,
                                                                                                                                                    textInputLayout, textInputLayout2, textInputLayout3, appCompatTextView4,
                                                                                                                                                    appCompatTextView5, view2);
                                                                                                                                            // Returning the root lets the framework attach it
                                                                                                                                            // and then call onViewCreated, whose observer is
                                                                                                                                            // where binding is read.
                                                                                                                                            return constraintLayout;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID still held in i
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
