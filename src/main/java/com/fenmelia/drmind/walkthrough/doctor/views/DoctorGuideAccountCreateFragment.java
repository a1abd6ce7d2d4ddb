/*
 * Runs the doctor's account-setup walkthrough. It shows seven form pages one at a time in a
 * ViewPager2 that only the next and previous buttons can move, with a progress bar and an "n/7"
 * counter. onCreateView binds the views into a ProgressPagerBinding, and onViewCreated needs that
 * binding to build the page list, the adapter and the button handlers. currentPosition is the
 * one-based page number shown to the user, selectedPosition is the zero-based pager index, and
 * updateProgressUi redraws from currentPosition after each move. The registration request held in
 * the activity-scoped LoginViewModel is sent from the skip button, the retry dialog, or a next
 * press past the end when finalPostBlocked is true.
 */
package com.fenmelia.drmind.walkthrough.doctor.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.login.model.LoginViewModel;
import com.fenmelia.drmind.third_party.FenmeliaGradientTextView;
import com.fenmelia.drmind.walkthrough.doctor.document_modulle.DocDocUploadsFragment;

import app.ui.binding.ProgressPagerBinding;
import app.login.verification.PhoneVerificationView;
import app.ui.adapter.FragmentListAdapter;
import app.doctor.walkthrough.contracts.WalkthroughStepContract;
import app.doctor.forms.AccountCreateObserver;
import app.doctor.forms.DocFeesFragment;
import app.clinic.edittime.PracticeLocationFragment;
import app.ui.widget.NetworkRetryDialog;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Must be hosted by an activity that implements PhoneVerificationView; it also serves as its own
 * NetworkRetryDialog listener and as a walkthrough step.
 */
public class DoctorGuideAccountCreateFragment extends Fragment implements NetworkRetryDialog.Listener, WalkthroughStepContract {

    /**
     * Starting value for both positions and for the first setProgress call; onViewCreated then
     * moves currentPosition to 1.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * The order of this list is the pager order: index 0 is the photo page and index 6, the last,
     * is the fees page.
     */
    public final List<Fragment> pages = new ArrayList<>();
    public ProgressPagerBinding binding;
    public PhoneVerificationView verificationView;
    /**
     * currentPosition is one-based (page 3 of 7 is 3), while selectedPosition is the zero-based
     * pager item it came from or goes to.
     */
    public int currentPosition = DEFAULT_POSITION;
    public int selectedPosition = DEFAULT_POSITION;
    public FragmentListAdapter pagerAdapter;
    public NetworkRetryDialog errorView;
    public LoginViewModel loginViewModel;
    /**
     * Only the next handler reads this: a press after the end submits the request only when it is
     * true, and it starts false.
     */
    public boolean finalPostBlocked;

    public DoctorGuideAccountCreateFragment() {
        // Required empty public constructor
    }

    /**
     * Retrying sends the request again through submitAccountRequest, which replaces the response
     * LiveData and adds another observer.
     */
    @Override
    public void onRetry() {
        submitAccountRequest();
    }

    @Override
    public void onClose() {
        // No-OP
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        // Attaching to any other host throws, so verificationView is never null after attach.
        if (context instanceof PhoneVerificationView) {
            verificationView = (PhoneVerificationView) context;
        } else {
            throw new ClassCastException(
                "you can access this class");
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The navigation bar is set to white on every resume, so it comes back after another
        // screen changes it; requireNonNull throws if the activity has no window.
        Objects.requireNonNull(requireActivity().getWindow())
            .setNavigationBarColor(Color.WHITE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_doctor_guide_account_create, container,
            false);

        // bind the views by hand; a missing one fails with its resource name
        int missingId = R.id.btn_action_next;
        // missingId is set before each of the first four lookups and in the else branch of the
        // later ones, so it always names the first absent view. For example, if the skip view is
        // absent, missingId is left as btn_action_skip and the throw below reports that resource
        // name.
        MaterialButton nextButton = view.findViewById(R.id.btn_action_next);
        if (nextButton != null) {
            missingId = R.id.btn_action_previous;
            MaterialButton previousButton = view.findViewById(R.id.btn_action_previous);
            if (previousButton != null) {
                missingId = R.id.btn_action_skip;
                FenmeliaGradientTextView skipButton = view.findViewById(R.id.btn_action_skip);
                if (skipButton != null) {
                    missingId = R.id.creation_progress;
                    LinearProgressIndicator progressBar = view.findViewById(R.id.creation_progress);
                    if (progressBar != null) {
                        // The inflated root must be a ConstraintLayout; it is passed to the
                        // binding twice, as its root and as its layout field.
                        ConstraintLayout root = (ConstraintLayout) view;
                        Guideline guideline252 = view.findViewById(R.id.guideline252);
                        if (guideline252 != null) {
                            Guideline guideline254 = view.findViewById(R.id.guideline254);
                            if (guideline254 != null) {
                                Guideline guideline255 = view.findViewById(R.id.guideline255);
                                if (guideline255 != null) {
                                    ViewPager2 viewPager = view.findViewById(R.id.layout_pager);
                                    if (viewPager != null) {
                                        AppCompatTextView pageCounter = view.findViewById(R.id.page_progress_text);
                                        if (pageCounter != null) {
                                            // This is the only assignment of binding and the only
                                            // normal return, so onViewCreated can rely on binding
                                            // being set.
                                            binding = new ProgressPagerBinding(root, nextButton, previousButton,
                                                skipButton, progressBar, root, guideline252,
                                                guideline254, guideline255, viewPager, pageCounter);
                                            return root;
                                        }
                                        missingId = R.id.page_progress_text;
                                    } else {
                                        missingId = R.id.layout_pager;
                                    }
                                } else {
                                    missingId = R.id.guideline255;
                                }
                            } else {
                                missingId = R.id.guideline254;
                            }
                        } else {
                            missingId = R.id.guideline252;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull final View view,
        @Nullable final Bundle savedInstanceState) {
        if (isAdded()) {
            errorView = NetworkRetryDialog.create(view.getContext(), this);

            // The ViewModel is scoped to the activity, so its registrationRequest and responses
            // are shared with anything else that asks the same activity's provider.
            loginViewModel =
                new ViewModelProvider(getActivity()).get(
                    LoginViewModel.class);

            // The list lives as long as the fragment, so it is cleared before refilling; otherwise
            // a recreated view would append a second set of seven pages.
            pages.clear();
            pages.add(new DocChoosePhotoFragment());
            pages.add(new ChooseExpertiseFragment());
            pages.add(new PracticeLocationFragment());
            pages.add(new DocRegistrationFragment());
            pages.add(new DocDocUploadsFragment());
            pages.add(new DocBiographyFragment());
            DocFeesFragment feesFragment = new DocFeesFragment();
            // Gives the fees page a reference back to this fragment.
            feesFragment.hostFragment = this;
            pages.add(feesFragment);

            pagerAdapter = new FragmentListAdapter(requireActivity(), pages);

            binding.viewPager.setAdapter(pagerAdapter);
            // Swiping is turned off so the pager moves only through the buttons, which keeps
            // currentPosition and selectedPosition in step with it.
            binding.viewPager.setUserInputEnabled(false);
            binding.progressBar.setProgress(DEFAULT_POSITION);
            // The maximum is 7, so setting the progress to currentPosition fills the bar on the
            // last page.
            binding.progressBar.setMax(pages.size());
            // Starting at 1 shows "1/7" and hides the previous button.
            currentPosition = 1;
            updateProgressUi();

            binding.nextButton.setOnClickListener(v -> {
                // selectedPosition takes the old one-based number, which as a zero-based index is
                // the next page. For example, on page 2 of 7 (pager item 1), a press gives
                // selectedPosition 2 and currentPosition 3, so the pager shows item 2 and the
                // counter reads "3/7".
                selectedPosition = currentPosition++;
                // Pressing next on the last page gives currentPosition 8. The press after that
                // pins both to 8 and submits only if finalPostBlocked is set.
                if (selectedPosition >= 8) {
                    selectedPosition = 8;
                    currentPosition = 8;

                    if (finalPostBlocked) {
                        submitAccountRequest();
                    }
                }

                // At index 7 or more there is no page left, so the pager and counter stay where
                // they are.
                if (selectedPosition >= pages.size()) {
                    Timber.i("END");
                } else {
                    Timber.i("NEXT %s", selectedPosition +
                        "Selected Pos "
                        + currentPosition);
                    binding.viewPager.setCurrentItem(selectedPosition);
                    updateProgressUi();
                }

                // Every press, including those past the end, writes currentPosition into
                // otpAttempts.
                loginViewModel.otpAttempts.setValue(currentPosition);
            });

            // Skip sends the request from any page without moving the pager.
            binding.skipButton.setOnClickListener(v -> submitAccountRequest());

            binding.previousButton.setOnClickListener(v -> {
                // The pager moves back one from its actual item. selectedPosition is taken from
                // the pager, so it stays below the size of seven.
                selectedPosition = binding.viewPager.getCurrentItem();
                if (selectedPosition >= pages.size()) {
                    Timber.i("END");
                } else {
                    // For example, on pager item 3 ("4/7"), currentPosition becomes 3 and the
                    // pager moves to item 2, so the counter reads "3/7" again.
                    currentPosition = selectedPosition;
                    binding.viewPager.setCurrentItem(
                        binding.viewPager.getCurrentItem()
                            - 1);

                    updateProgressUi();
                }
            });
        }
    }

    /**
     * Sends registrationRequest, but only when getRegistrationRequest() is non-null. Each call
     * replaces accountLookupResponse and adds a new observer tied to the activity's lifecycle, so
     * the observer outlives this view.
     */
    public final void submitAccountRequest() {
        if (loginViewModel.getRegistrationRequest() != null) {
            LoginViewModel viewModel = this.loginViewModel;
            Timber.i("doctorCreateAccountRequestQuickSetup %s", viewModel.registrationRequest.toString());
            // The repository's result replaces accountLookupResponse before the observer is added,
            // so the new observer watches the response for this request.
            viewModel.accountLookupResponse = viewModel.repository.updateAccount(viewModel.registrationRequest);

            loginViewModel.accountLookupResponse
                .observe(getActivity(),
                    new AccountCreateObserver(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public final void updateProgressUi() {
        // The animated setProgress overload exists only from API 24 (N); older devices jump to the
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(currentPosition, true);
        } else {
            binding.progressBar.setProgress(currentPosition);
        }

        // The counter text is currentPosition over the page count, such as "4/7".
        StringBuilder builder = new StringBuilder();
        builder.append(currentPosition).append("/")
            .append(pages.size());
        binding.pageCounter.setText(builder);

        // From the last page on (currentPosition 7 or 8), next turns into a done button with the
        // okay colour and no icon, and the previous button's visibility is left as it was.
        if (currentPosition >= pages.size()) {
            binding.nextButton.setText(requireContext().getString(R.string.txt_done));
            binding.nextButton.setBackgroundColor(requireContext().getResources().getColor(
                R.color.okay_btn));
            binding.nextButton.setIcon(null);
        } else {
            binding.nextButton.setText(requireContext().getString(R.string.next));
            binding.nextButton.setBackgroundColor(requireContext().getResources().getColor(
                R.color.blue_green_primary));
            binding.nextButton.setIconResource(R.drawable.ic_arrow_right);
            binding.nextButton.setIconTintResource(R.color.color_white);

            // On the first page the previous button is hidden with INVISIBLE, which keeps its
            // layout space so the other views do not shift.
            if (currentPosition == 1) {
                binding.previousButton.setVisibility(View.INVISIBLE);
            } else {
                binding.previousButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
