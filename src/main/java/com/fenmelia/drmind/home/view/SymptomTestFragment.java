/*
 * Shows one symptom's banner image, title and list of tests, themed for either a patient or a
 * doctor host. onAttach picks the mode from the host activity's interface. onCreateView then
 * builds the ScrollListBinding, and onViewCreated fills it with mode-specific colours, the symptom
 * data and a Glide banner load. When the load succeeds, the Glide callbacks recolour the status
 * bar, the doctor tab and lightStatus from backgroundColorHex; when it fails, they reset the
 * status bar and set lightStatus. binding is only valid between onCreateView and onDestroyView.
 */
package com.fenmelia.drmind.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.model.DoctorHomeViewModel;
import com.fenmelia.drmind.home.adapter.SymptomTestAdapter;
import com.fenmelia.drmind.home.model.HomeViewModel;
import com.fenmelia.drmind.home.model.SymptomModel;

import app.account.callback.DoctorAccountCallback;
import app.home.callbacks.SymptomBackPressObserver;
import app.home.callbacks.SymptomTestClickListener2;
import app.home.listener.HomeView;
import app.home.model.SymptomTestModel;
import app.ui.widget.DefaultValues;
import app.ui.AppUiHelper;
import app.ui.binding.ScrollListBinding;

import java.util.ArrayList;
import timber.log.Timber;

public class SymptomTestFragment extends Fragment {
  /**
   * Supplies the colour, banner image, title and test list; in doctor mode onViewCreated replaces
   * it with the repository's selected symptom, otherwise it is used as already assigned.
   */
  public SymptomModel symptomModel;
  /**
   * At most one of listener and colorListener is set by onAttach, matching isDoctorMode; onDetach
   * clears both.
   */
  public HomeView listener;
  public DoctorAccountCallback colorListener;
  @Nullable public HomeViewModel homeViewModel;
  @Nullable public DoctorHomeViewModel doctorViewModel;
  /**
   * Hex colour string read through Color.parseColor in onResume and in the Glide callback, so it
   * must hold a parseable value by then; onViewCreated always assigns it.
   */
  public String backgroundColorHex;
  public ArrayList<SymptomTestModel> symptomItems;
  /**
   * Records the outcome of the latest banner load: true after onLoadFailed, false after
   * onResourceReady.
   */
  public boolean imageLoadFailed;
  public boolean lightStatus;
  /**
   * Glide's error drawable for the banner: the doctor or primary gradient, chosen per mode.
   */
  @DrawableRes public int gradientDrawableRes;
  /**
   * accentColor and contentColor are fixed per mode in onViewCreated and handed to
   * SymptomTestAdapter.
   */
  @ColorInt public int accentColor;
  @ColorInt public int contentColor;
  /**
   * Non-null from a successful onCreateView until onDestroyView.
   */
  @Nullable public ScrollListBinding binding;
  public boolean isDoctorMode;

  @Override
  public void onPause() {
    super.onPause();
    Timber.i("onPause");
  }

  @Override
  public void onResume() {
    super.onResume();
    Timber.i("onResume");
    // Re-sends the symptom colour to the doctor host each time the fragment resumes, so its tab
    // matches this symptom again after returning to the foreground.
    if (isDoctorMode) {
      if (colorListener != null) {
        colorListener.showTab(Color.parseColor(backgroundColorHex));
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // When isAdded() is false, none of the view model, colours, banner or list below is set up.
    if (isAdded()) {
      if (isDoctorMode) {
        // The provider is scoped to the activity, so this view model instance is shared with other
        // fragments of the same activity.
        doctorViewModel = new ViewModelProvider(getActivity()).get(DoctorHomeViewModel.class);
        symptomModel = doctorViewModel.repository.selectedSymptom;
        symptomItems = symptomModel.getSymptomTests();
        binding.label.setTextColor(getContext().getResources().getColor(R.color.doc_grad_end_color));
        binding.container.setBackgroundColor(getContext().getResources().getColor(R.color.grey_lightest));
        gradientDrawableRes = R.drawable.bck_gradient_doc_two;
        contentColor = getContext().getResources().getColor(R.color.color_white);
        accentColor = getContext().getResources().getColor(R.color.doc_grad_end_color);
      } else {
        homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        binding.label.setTextColor(getContext().getResources().getColor(R.color.primaryDarkColor));
        binding.container.setBackgroundColor(getContext().getResources().getColor(R.color.app_background));
        gradientDrawableRes = R.drawable.bck_primary_gradient;
        contentColor = getContext().getResources().getColor(R.color.primaryLightestColor);
        accentColor = getContext().getResources().getColor(R.color.primaryDarkColor);
      }
      // Fall back to white when the symptom has no color of its own.
      if (symptomModel != null) {
        backgroundColorHex =
            symptomModel.getColor() != null && !symptomModel.getColor().isEmpty()
                ? symptomModel.getColor()
                : "#ffffff";
      } else {
        backgroundColorHex = "#ffffff";
      }
      // Only the patient view model is observed; the view lifecycle owner ties the observer to
      // this view's lifetime.
      if (!isDoctorMode) {
        homeViewModel
            .repository
            .inputState
            .observe(getViewLifecycleOwner(), new SymptomBackPressObserver(this));
      }
      // The default status bar stays in place until the banner finishes loading, when
      // onResourceReady sets the symptom colour.
      AppUiHelper.setDefaultStatusBarColor(getActivity());
      // Painting the symptom colour behind the image keeps it visible around or under the banner,
      // and it shows through before loading completes.
      binding.image.setBackgroundColor(Color.parseColor(backgroundColorHex));
      // A 300 ms cross-fade with cross-fading enabled fades the white placeholder out as the
      // banner fades in.
      DrawableCrossFadeFactory crossFadeFactory =
          new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
      // Tied to this fragment, so Glide pauses the load when it stops and cancels it when it is
      // destroyed.
      RequestBuilder<Drawable> requestBuilder =
          Glide.with(this).load(symptomModel.getBannerImage());
      DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
      transitionOptions.transition(crossFadeFactory);
      requestBuilder.transition(transitionOptions);
      int defaultValue = DefaultValues.defaultValue;

      // DATA stores the fetched source bytes on disk, while skipMemoryCache bypasses the memory
      // cache, so each view creation decodes again.
      RequestBuilder<Drawable> configuredRequest =
          requestBuilder
              .diskCacheStrategy(DiskCacheStrategy.DATA)
              .skipMemoryCache(true)
              .placeholder(R.color.color_white)
              .error(gradientDrawableRes);
      // Both callbacks return false, so Glide still puts the error or loaded drawable into the
      // image view itself.
      configuredRequest.listener(
          new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(
                @Nullable GlideException e,
                Object model,
                Target<Drawable> target,
                boolean isFirstResource) {
              SymptomTestFragment.this.imageLoadFailed = true;
              // After a failed load the gradient error drawable is shown, so lightStatus is forced
              // to true and the status bar is reset.
              SymptomTestFragment.this.setLightStatus(true);
              AppUiHelper.setDefaultStatusBarColor(getActivity());
              return false;
            }

            @Override
            public boolean onResourceReady(
                Drawable resource,
                Object model,
                Target<Drawable> target,
                DataSource dataSource,
                boolean isFirstResource) {
              // The load can finish after onDestroyView has cleared binding; returning early skips
              // recolouring a view that no longer exists.
              if (binding == null) {
                return false;
              }
              Drawable drawable = resource;
              if (isDoctorMode) {
                if (colorListener != null) {
                  colorListener.showTab(Color.parseColor(backgroundColorHex));
                }
              }
              AppUiHelper.setStatusBarColor(Color.parseColor(backgroundColorHex), getActivity());
              binding.image.setBackgroundColor(Color.parseColor(backgroundColorHex));
              // lightStatus follows the symptom colour, e.g. "#ffffff" is judged light by
              // AppUiHelper.isLightColor and the result goes to the HomeView listener.
              SymptomTestFragment.this.setLightStatus(
                  AppUiHelper.isLightColor(Color.parseColor(backgroundColorHex)));
              Timber.i("color %s", drawable.getColorFilter());
              SymptomTestFragment.this.imageLoadFailed = false;
              return false;
            }
          });
      configuredRequest.into(binding.image);
      Context context = view.getContext();
      ArrayList<SymptomTestModel> symptomItems = this.symptomItems;
      int contentColor = this.contentColor;
      int accentColor = this.accentColor;
      SymptomTestClickListener2 symptomTestClickListener =
          new SymptomTestClickListener2(this);
      SymptomTestAdapter adapter =
          new SymptomTestAdapter(
              context, symptomItems, true, contentColor, accentColor, symptomTestClickListener);
      // Orientation 1 is vertical; false means the list is not reversed.
      binding.recyclerView.setLayoutManager(
          new LinearLayoutManager(getContext(), 1, false));
      binding.recyclerView.setAdapter(adapter);
      binding.label.setText(symptomModel.getTitle());
    }
  }

  /**
   * Stores the flag and forwards it to the HomeView host; in doctor mode listener is null, so the
   * flag is only stored.
   */
  public void setLightStatus(boolean lightStatus) {
    this.lightStatus = lightStatus;
    if (listener != null) {
      listener.setEmptyState(lightStatus);
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // HomeView is checked first, so a host implementing both interfaces runs in patient mode.
    if (context instanceof HomeView) {
      listener = (HomeView) context;
      isDoctorMode = false;
    } else if (context instanceof DoctorAccountCallback) {
      colorListener = (DoctorAccountCallback) context;
      isDoctorMode = true;
    } else {
      // Any other host fails at attach time, before a view is created.
      throw new ClassCastException("you can access this class");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Each required view is looked up in turn, and id tracks the last one tried, so the exception
    // names the first missing view; e.g. if recyclerView_symptom_test is absent, id holds that ID
    // when the chain falls through.
    View view = inflater.inflate(R.layout.fragment_symptom_test, container, false);
    int id = R.id.bck_background_view;
    LinearLayout scrollListBck = view.findViewById(id);
    if (scrollListBck != null) {
      id = R.id.img_symptom_banner;
      AppCompatImageView image = view.findViewById(id);
      if (image != null) {
        id = R.id.layout_show_all_gradient_bck;
        View container2 = view.findViewById(id);
        if (container2 != null) {
          id = R.id.nested_layout_show_all;
          NestedScrollView scroll = view.findViewById(id);
          if (scroll != null) {
            id = R.id.recyclerView_symptom_test;
            RecyclerView recyclerView = view.findViewById(id);
            if (recyclerView != null) {
              id = R.id.space_negative;
              Space negativeSpace = view.findViewById(id);
              if (negativeSpace != null) {
                id = R.id.tv_symptom_title;
                AppCompatTextView label = view.findViewById(id);
                if (label != null) {
                  // The layout's root is cast to ConstraintLayout, which ScrollListBinding takes
                  // as its root.
                  ConstraintLayout root = (ConstraintLayout) view;
                  this.binding =
                      new ScrollListBinding(
                          root, scrollListBck, image, container2, scroll, recyclerView, negativeSpace,
                          label);
                  return root;
                }
              }
            }
          }
        }
      }
    }

    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Timber.i("onDestroy");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the view references once the view is gone; the Glide callback checks for this null.
    binding = null;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Clearing both callbacks stops the fragment from holding the host activity after detaching.
    listener = null;
    colorListener = null;
  }
}
