/*
 * First walkthrough screen. It greets the user by first name and reacts to a tap on any view
 * referenced by the `group_get_start` group. Users whose stored type is 1 go to
 * `DoctorHomeActivity`; all others navigate to the app guide. `onAttach` requires a host
 * implementing `BaseUiMarker`. `onCreateView` binds the views, `onViewCreated` sets the bar
 * colors, click listeners and name, and `onDestroyView` unbinds.
 */
package com.fenmelia.drmind.walkthrough;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.views.DoctorHomeActivity;
import com.fenmelia.drmind.walkthrough.model.WalkThoroughViewModel;

import app.cache.AppPrefs;
import app.ui.AppUiHelper;
import app.ui2.BaseUiMarker;
import timber.log.Timber;

public class GettingStartedFragment extends Fragment implements View.OnClickListener {
    public Unbinder unbinder;

    @BindView(R.id.tv_user_name)
    public AppCompatTextView userNameTv;

    @BindView(R.id.group_get_start)
    public Group groupGetStart;

    public BaseUiMarker walkthroughCallback;

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("OnResume");
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        // A host that is not a `BaseUiMarker` makes attach fail with this exception.
        if (c instanceof BaseUiMarker) walkthroughCallback = (BaseUiMarker) c;
        else
            throw new ClassCastException("you can access this class");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Timber.i("onCreateView");
        // Skipped unless isAdded() is true and getActivity() is non-null; in that case no click listeners are
        // set.
        if (isAdded() && getActivity() != null) {
            // Scoped to the activity, so it is the same `WalkThroughViewModel` instance that
            // `WalkThroughActivity` creates.
            final WalkThoroughViewModel walkThoroughViewModel = new ViewModelProvider(getActivity()).get(WalkThoroughViewModel.class);

            AppUiHelper.setStatusBarColor(getResources().getColor(R.color.color_white), getActivity());
            AppUiHelper.setNavigationBarColor2(getResources().getColor(R.color.getting_start_spot_light), getActivity());

            // Every view referenced by the group gets this fragment as its click listener, so they
            // all share the one `onClick`.
            for (int id : groupGetStart.getReferencedIds()) {
                view.findViewById(id).setOnClickListener(this);
            }

            // Only the text before the first space is shown: `Sam Lee` gives `Sam`. A name
            // starting with a space gives an empty text. A null or empty name leaves the layout's
            // text unchanged.
            String userName = AppPrefs.getInstance().getUserName();
            if (userName != null && !userName.isEmpty()) {
                if (userName.contains(" ")) {
                    userNameTv.setText(userName.substring(0, userName.indexOf(' ')));
                } else
                    userNameTv.setText(userName);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_getting_started, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            // Unbinding here matches the per-view binding in `onCreateView`; a later view gets a
            // new `Unbinder`.
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        // Only user type 1 takes the activity path; every other value uses navigation.
        if(AppPrefs.getInstance().getUserType() == 1){
            // If getActivity() is null, a type 1 click does nothing.
            if(getActivity() != null) {
                // The flag is stored before the activity switch; `apply()` writes it
                // asynchronously.
                AppPrefs.getInstance().sharedPreferences.edit().putBoolean("_first_time_app_launch", true).apply();
                Intent intent = new Intent(getActivity(), DoctorHomeActivity.class);
                intent.putExtra("getConfigServer",  false);
                // `CLEAR_TOP`, together with `finish()` below, keeps the walkthrough from
                // remaining under the new screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // The fade transition is set right after `startActivity`, so it applies to this
                // switch.
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                requireActivity().finish();
            }
        }else {
            // Requires this fragment to be inside a `NavHostFragment` whose graph defines this
            // action; otherwise the navigation call throws.
            NavHostFragment.findNavController(this).navigate(R.id.action_gettingStartedFragment_to_appGuideFragment, null, null);
        }

    }
}
