/*
 * Shows a full-screen list in the home flow: either symptom tests in a vertical list or symptoms
 * in a staggered grid, chosen by whether symptomModels is set when the view is created.
 * ButterKnife binds the views in onCreateView and unbinds them in onDestroyView. The scroll
 * container slides up first, and the list and gradient fade in only when that slide ends. An
 * observer on the shared repository's inputState restores the status bar and the host's empty
 * state when the back stack returns to this screen.
 */
package com.fenmelia.drmind.home.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.adapter.SymptomAdapter;
import com.fenmelia.drmind.home.adapter.SymptomTestAdapter;
import com.fenmelia.drmind.home.model.HomeViewModel;
import com.fenmelia.drmind.home.model.SymptomModel;

import app.home.listener.HomeView;
import app.home.callbacks.SymptomAllClickListener;
import app.home.callbacks.SymptomAllImageClickListener;
import app.home.model.SymptomTestModel;
import app.model.BackStackModel;
import app.ui.AppUiHelper;
import app.ui.widget.SpacingItemDecoration;
import timber.log.Timber;

import java.util.ArrayList;

public class SymptomAllFragment extends Fragment {

    /**
     * Neither list is assigned in this class; testSymptoms is shown only when symptomModels is
     * null.
     */
    public ArrayList<SymptomTestModel> testSymptoms;
    public ArrayList<SymptomModel> symptomModels;
    public HomeView listener;
    public HomeViewModel viewModel;
    /**
     * Colors read in onViewCreated and passed to SymptomTestAdapter.
     */
    public int primaryLightColor, primaryDarkColor;

    @BindView(R.id.recyclerView_symptom_show_all)
    public RecyclerView recyclerViewCategoryShowAll;
    @BindView(R.id.nested_layout_show_all)
    public NestedScrollView nestedScrollViewShowAll;
    @BindView(R.id.layout_show_all_gradient_bck)
    public View gradientBckView;

    /**
     * Holds the bindings made in onCreateView; unbinding clears the three bound view fields.
     */
    public Unbinder unbinder;

    /**
     * Requires a HomeView host and throws ClassCastException otherwise; onDetach clears listener
     * again, which is why later uses check it for null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof HomeView)
            listener = (HomeView) context;
        else
            throw new ClassCastException("you can access this class");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_all, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Calls setEmptyState(true) on the host when this view is created, and the back-stack
        // observer below calls it again on return.
        if (listener != null) {
            listener.setEmptyState(true);
        }
        // Get the ViewModel.
        viewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        primaryLightColor = requireContext().getResources().getColor(R.color.primaryLightestColor);
        primaryDarkColor = requireContext().getResources().getColor(R.color.primaryDarkColor);

        Animation animationSlideUp = AnimationUtils.loadAnimation(requireContext(), R.anim.bottom_to_top);
        Animation animationFadeIn = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in);
        // Only the scroll container animates at first; the list stays GONE until the slide ends.
        nestedScrollViewShowAll.setAnimation(animationSlideUp);
        recyclerViewCategoryShowAll.setVisibility(View.GONE);

        // We set the layout manager and the adapter.
        RecyclerView.Adapter adapter;
        RecyclerView.LayoutManager layoutManager;
        // A null symptomModels gives a one-column list of tests with SymptomTestAdapter; otherwise
        // a staggered grid of symptoms with SymptomAdapter is used.
        if (symptomModels == null) {
            layoutManager = new LinearLayoutManager(requireContext());
            adapter = new SymptomTestAdapter(
                    view.getContext(),
                    testSymptoms, true, primaryLightColor, primaryDarkColor, new SymptomAllImageClickListener(this));
            recyclerViewCategoryShowAll.setLayoutManager(layoutManager);
            recyclerViewCategoryShowAll.setAdapter(adapter);
        } else {
            // Example: an isTablet integer resource of 2 gives three columns, and any other value
            // gives two.
            int propertyList = (getResources().getInteger(R.integer.isTablet) == 2) ? 3 : 2;
            layoutManager = new StaggeredGridLayoutManager(propertyList, StaggeredGridLayoutManager.VERTICAL);

            int spaceType = getResources().getDimensionPixelSize(R.dimen._5dp);
            recyclerViewCategoryShowAll.setLayoutManager(layoutManager);
            // onCreateView inflates a new RecyclerView each time, so the spacing decoration is
            // added once per view.
            recyclerViewCategoryShowAll.addItemDecoration(new SpacingItemDecoration(spaceType));

            adapter = new SymptomAdapter(
                    view.getContext(),
                    symptomModels, true,
                    requireContext().getResources().getColor(R.color.app_background_light),
                    requireContext().getResources().getColor(R.color.primaryDarkColor),
                    new SymptomAllClickListener(this));
            recyclerViewCategoryShowAll.setAdapter(adapter);
        }

        animationSlideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Keeps the list hidden while the slide runs.
                recyclerViewCategoryShowAll.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The list and the gradient get the same fade animation, so they appear together
                // after the slide.
                recyclerViewCategoryShowAll.setAnimation(animationFadeIn);
                recyclerViewCategoryShowAll.setVisibility(View.VISIBLE);
                gradientBckView.setAnimation(animationFadeIn);
                gradientBckView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Uses the view lifecycle owner, so the observer is removed when the view is destroyed.
        // The isAdded check also guards against firing while the fragment is not added.
        viewModel.repository.inputState.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // The LiveData carries Object, so the value is cast here, and a value of any other
                // type throws ClassCastException.
                BackStackModel backStackModel = (BackStackModel) o;
                Timber.i("backStackModel %s", backStackModel.toString());
                if (backStackModel.isBackStackCalled) {
                    // Reacts only when currentFragmentName is exactly SHOW_ALL_FRAGMENT, and then
                    // restores the default status bar color and the host's empty state.
                    if (isAdded() && backStackModel.currentFragmentName.equals("SHOW_ALL_FRAGMENT")) {
                        AppUiHelper.setDefaultStatusBarColor(getActivity());
                        if (listener != null) {
                            listener.setEmptyState(true);
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder is null if onCreateView never ran; unbinding clears the bound view fields so
        // they stop referring to the old view.
        if (unbinder != null)
            unbinder.unbind();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null checks before listener calls cover the time after this.
        listener = null;
    }

}
