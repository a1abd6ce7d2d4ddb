/*
 * Shows the patient app's three-screen welcome walkthrough in a LiquidPager and recolours the
 * system bars and the skip text as pages change. onCreateView binds the views with ButterKnife,
 * builds the adapter over three layout ids and registers this fragment as the page listener.
 * onPageSelected then styles each page: it restarts the report animation on the second screen, and
 * on the third it hides skip and wires the get-started button. openHomeAndFinish records a
 * first-launch preference, opens HomeActivity and finishes the host activity. onDestroyView
 * unregisters the listener before ButterKnife clears the bound views.
 */
package com.fenmelia.drmind.walkthrough.patient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.HomeActivity;
import com.fenmelia.drmind.third_party.liquid_swipe.LiquidPager;

import app.cache.AppPrefs;
import core.app.main.walkthrough.patient.AppGuidePagerAdapter;
import core.app.main.walkthrough.patient.GetStartedClickListener;
import core.app.main.walkthrough.patient.SkipClickListener;
import app.ui.AppUiHelper;

import timber.log.Timber;

public class AppGuideFragment extends Fragment implements
    ViewPager.OnPageChangeListener {

    @BindView(R.id.walk_through_skip)
    public AppCompatTextView skipWalkThoughStart;

    @BindView(R.id.walk_through_pager)
    public LiquidPager walkThroughPager;
    /**
     * Holds three layout ids, handed in this order to AppGuidePagerAdapter.
     */
    public int[] layouts;
    /**
     * Zero-based index of the shown page; only onPageSelected updates it.
     */
    public int currentPosition = 0;
    /**
     * Set in onCreateView and nulled after unbinding, so a later onDestroyView does not unbind
     * twice.
     */
    public Unbinder unbinder;
    public AppGuidePagerAdapter pagerAdapter;

    public AppGuideFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =
            inflater.inflate(R.layout.fragment_walkthrough, container,
                false);

        // bind the view using butterknife
        unbinder = ButterKnife.bind(this, view);

        // layouts of all welcome sreens
        layouts =
            new int[]{
                R.layout.layout_walk_symptom_check,
                R.layout.layout_walk_get_report,
                R.layout.layout_walk_send_doc
            };

        pagerAdapter =
            new AppGuidePagerAdapter(view.getContext(), layouts);

        walkThroughPager.setAdapter(
            pagerAdapter
        );

        //attaching the pager listener
        walkThroughPager.addOnPageChangeListener(this);

        // setting the button drawable to white color
        walkThroughPager.setButtonDrawable(
            R.drawable.ic_previous_white
        );

        // click listener for the skip button
        skipWalkThoughStart.setOnClickListener(
            new SkipClickListener(this)
        );

        return view;
    }

    @Override
    public void onPageScrolled(final int position,
        final float positionOffset,
        final int positionOffsetPixels) {
        Timber.i("Postion %s",
            position + "PositionOFFSET " +
                positionOffset);
    }

    @Override
    public void onPageSelected(final int position) {
        this.currentPosition = position;

        Timber.i("onPageSelected %s", position);
        // Skip is made visible on every selection first, so leaving the third page, which hides
        // it, brings it back.
        skipWalkThoughStart.setVisibility(View.VISIBLE);
        if (currentPosition == 1) {
            // black button drawable
            walkThroughPager.setButtonDrawable(
                R.drawable.ic_left_arrow_black_circular_button
            );

            // The motion layout is jumped to its start state, its progress is set to zero and it
            // is then animated to the end, so the report animation replays from the beginning each
            // time this page is selected.
            MotionLayout motionLayout =
                walkThroughPager
                    .findViewById(R.id.report_motion_layout);

            // set it to start
            motionLayout.transitionToState(
                R.id.start);

            // then set the progress to zero
            motionLayout.setProgress(
                0F);

            motionLayout.transitionToEnd();

            // The second page uses blue-green system bars with white skip text.
            AppUiHelper.setNavigationBarColor2(
                getResources().getColor(R.color.blue_green_primary),
                getActivity()
            );

            AppUiHelper.setStatusBarColor(
                getResources().getColor(R.color.blue_green_primary),
                getActivity()
            );

            skipWalkThoughStart.setTextColor(
                getResources().getColor(R.color.color_white)
            );
        } else if (currentPosition == 2) {
            AppUiHelper.setNavigationBarColor2(
                getResources().getColor(R.color.color_white),
                getActivity()
            );

            AppUiHelper.setStatusBarColor(
                getResources().getColor(R.color.color_white),
                getActivity()
            );

            // hide the skip button
            skipWalkThoughStart.setVisibility(View.GONE);

            // click listener for get started button on last walk through screen
            final MaterialButton btnGetStarted =
                walkThroughPager.findViewById(R.id.btn_get_started);
            // setOnClickListener replaces any earlier listener, so reselecting the third page does
            // not stack get-started handlers.
            btnGetStarted.setOnClickListener(new GetStartedClickListener(this));
        } else {
            AppUiHelper.setNavigationBarColor2(getResources().getColor(R.color.color_white), getActivity());
            AppUiHelper.setStatusBarColor(
                getResources().getColor(R.color.color_white),
                getActivity()
            );

            skipWalkThoughStart.setTextColor(
                getResources().getColor(R.color.color_white)
            );
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        Timber.i("state %s", state);
    }

    /**
     * calling finish on main activity
     * <br>
     * also sets a boolean preference to say its the first launch
     */
    public final void openHomeAndFinish() {
        // The first-launch flag is written with apply, which stores it asynchronously.
        AppPrefs.
            getInstance().
            sharedPreferences.
            edit().
            putBoolean(
                "_first_time_app_launch",
                true
            ).apply();

        final Intent i =
            new Intent(getActivity(), HomeActivity.class);

        i.putExtra(
            "getConfigServer", false);

        // With CLEAR_TOP, if HomeActivity is already in the task, the activities above it are
        // removed instead of a second copy being stacked.
        i.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        );

        startActivity(i);
        // The fade transition must be requested after startActivity to apply to this switch.
        getActivity().overridePendingTransition(
            R.anim.fade_in,
            R.anim.fade_out);

        if (getActivity() != null) {
            // Finishing the host activity means back from home does not return to the walkthrough.
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // ButterKnife's unbind sets the bound fields to null, so the listener must be removed from
        // walkThroughPager before unbinding.
        walkThroughPager.
            removeOnPageChangeListener(
                AppGuideFragment.this
            );

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdded() && getActivity() != null) {
            // The navigation bar is set to white on every resume while the fragment is attached.
            AppUiHelper.setNavigationBarColor2(getResources().getColor(R.color.color_white), getActivity());
        }
    }

}
