/*
 * Logout screen. It slides in and out over 400 ms. On view creation it sets the status and
 * navigation bar colors, gets a fragment-scoped `BaseViewModel` and posts a `LogoutDelayTask` 400
 * ms later. When the view model's `loginRequested` becomes true, it calls `signOut(false)` on the
 * host, which must be a `MainActivity`. `onCreateView` must run before `onViewCreated`, because
 * the observer uses the view model created there. Teardown is split: `onDestroyView` removes
 * posted tasks and clears the image animation, and `onDestroy` unbinds the views afterwards.
 */
package com.fenmelia.drmind.views;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.model.BaseViewModel;

import app.home.MainActivity;
import app.ui.AppUiHelper;
import app.ui.widget.SlideAnimation;
import app.video.dialogs.LogoutDelayTask;

public class LogoutFragment extends Fragment {

    @BindView(R.id.img_space_boy)
    public AppCompatImageView spaceBoyImage;

    public Unbinder unbinder;

    public Runnable animRunnable;
    public static final int defaultState = 0;

    public Handler animHandler;
    public Handler exitHandler;
    public Runnable exitRunnable;

    public BaseViewModel viewModel;

    @Override
    public Animation onCreateAnimation(int i, boolean z, int i1) {
        // `z` selects enter versus exit. Entering uses `SlideAnimation` type 3 and exiting uses
        // type 4, both lasting 400 ms.
        return z ? SlideAnimation.create(3, z, 400L) : SlideAnimation.create(4, z, 400L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logout, container, false);
        // Read before binding. It is applied to both bars only when isAdded() is true.
        int statusBackground = getContext().getResources().getColor(R.color.app_background);


        // Binding happens after inflation, so `spaceBoyImage` points into this view until `unbind`
        // runs.
        unbinder = ButterKnife.bind(this, view);

        if (isAdded()) {
            AppUiHelper.setStatusBarColor(statusBackground, getActivity());
            AppUiHelper.setNavigationBarColor2(statusBackground, getActivity());
        }
        // Scoped to this fragment rather than the activity, so the view model and its
        // `loginRequested` are not shared with other screens' instances.
        viewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        if (isAdded()) {

            Animation hippoAnim = AnimationUtils.loadAnimation(getContext(), R.anim.left_in);
            Animation hippoAnim2 = AnimationUtils.loadAnimation(getContext(), R.anim.drawer_in);

            animHandler = new Handler();
            // The task receives this fragment and runs 400 ms after the view is created, unless
            // `onDestroyView` removes it first.
            animRunnable = new LogoutDelayTask(this);
            animHandler.postDelayed(animRunnable, 400);
        }
        // LoginRedirectTask asks for the sign-in screen once Firebase has signed out: the host
        // clears the session and opens it.
        viewModel.loginRequested.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean requested) {
                // The cast makes a host other than `MainActivity` fail with `ClassCastException`
                // once a request arrives.
                if (requested) {
                    ((MainActivity) requireActivity()).signOut(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This runs after `onDestroyView`, so the `clearAnimation` call there still has a bound
        // `spaceBoyImage`.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (animHandler != null) {
            // Removing the pending task stops it from running against a view that is already gone.
            animHandler.removeCallbacks(animRunnable);
        }

        spaceBoyImage.clearAnimation();

        // `exitHandler` is checked because it can still be null when the view is destroyed.
        if (exitHandler != null) {
            exitHandler.removeCallbacks(exitRunnable);
        }
    }
}
