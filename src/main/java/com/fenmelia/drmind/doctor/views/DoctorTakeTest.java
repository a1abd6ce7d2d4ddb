/*
 * Hosts a two-tab symptom test screen for doctors. onCreateView inflates the layout and checks
 * that every required child exists. onViewCreated fills a ViewPager2 with two pages and links it
 * to a TabLayout through a TabLayoutMediator. It also sets up a search result list and a close
 * button that hides the search panel and shows the tabs again. The fragment passes itself as the
 * listener to its pages, adapter and observers, and takes its host activity as a
 * DoctorAccountCallback in onAttach. A page change callback keeps the selected tab in step with
 * the pager while the fragment is resumed.
 */
package com.fenmelia.drmind.doctor.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenmelia.drmind.FenmeliaApplication;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.model.DoctorHomeViewModel;

import app.account.callback.DoctorAccountCallback;
import app.account.callback.FeesActionListener;
import app.account.callback.PopularSymptomListener;
import app.account.callback.ProfileActionListener;
import app.api.model.SymptomTestResponse;
import app.doctor.callbacks.DoctorTabConfigurator;
import app.doctor.callbacks.PopularSymptomFragment;
import app.doctor.callbacks.SearchQueryObserver;
import app.doctor.callbacks.TabStyleListener;
import app.ui.AppUiHelper;
import app.ui.adapters.FragmentsPagerAdapter;
import app.ui.adapters.SymptomAdapter2;
import app.ui.binding.TabScreenBinding;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class DoctorTakeTest extends Fragment implements ProfileActionListener, PopularSymptomListener, FeesActionListener {
	public TabLayout tabLayout;
	public ViewPager2 viewPager;
	public FragmentsPagerAdapter pagerAdapter;
	/**
	 * Page list handed to the pager adapter; it is filled only when empty and cleared in
	 * onDestroyView, so each new view gets fresh pages.
	 */
	public List<Fragment> fragments = new ArrayList<>();
	public TabScreenBinding binding;


	public LayoutAnimationController layoutAnimation;
	public SymptomAdapter2 searchAdapter;
	/**
	 * Starts empty and is passed to searchAdapter when the view is created.
	 */
	public ArrayList<SymptomTestResponse.SymptomTestData> symptomItems = new ArrayList<>();
	public DoctorHomeViewModel homeViewModel;
	public DoctorAccountCallback hostListener;
	public app.core.common.doctor.callback.SearchListener searchListener;


	public DoctorTakeTest() {
		// Required empty public constructor
	}

	public TabLayoutMediator tabLayoutMediator;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Timber.i("onCreate");
		// Uses getActivity() during onCreate, so the fragment must already be attached; the host
		// activity's simple class name is sent along with the screen name.
		FenmeliaApplication.getInstance().trackScreen("DrScreenTest", getActivity().getClass().getSimpleName());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
        Timber.i("onCreateView");
		View view = inflater.inflate(R.layout.fragment_doctor_take_test, container, false);
		// Holds the ID of the child currently being looked up, so when a lookup returns null the
		// exception below names that exact resource.
		int id;
		{
			// Each child is looked up only if the one before it was found, and the binding is
			// built only when all eleven are present; for example, if rv_search_list is absent the
			// chain stops with id set to R.id.rv_search_list.
			id = R.id.guideline285;
			Guideline guideline285 = view.findViewById(R.id.guideline285);
			if (guideline285 != null) {
				id = R.id.guideline293;
				Guideline guideline293 = view.findViewById(R.id.guideline293);
				if (guideline293 != null) {
					id = R.id.guideline295;
					Guideline guideline295 = view.findViewById(R.id.guideline295);
					if (guideline295 != null) {
						id = R.id.guideline297;
						Guideline guideline297 = view.findViewById(R.id.guideline297);
						if (guideline297 != null) {
							id = R.id.guideline299;
							Guideline guideline299 = view.findViewById(R.id.guideline299);
							if (guideline299 != null) {
								id = R.id.img_close_dialog;
								AppCompatImageView imgCloseDialog = view.findViewById(R.id.img_close_dialog);
								if (imgCloseDialog != null) {
									id = R.id.layoutSearchTest;
									ConstraintLayout layoutSearchTest = view.findViewById(R.id.layoutSearchTest);
									if (layoutSearchTest != null) {
										id = R.id.rv_search_list;
										RecyclerView rvSearchList = view.findViewById(R.id.rv_search_list);
										if (rvSearchList != null) {
											id = R.id.symptoms_tab_view;
											TabLayout symptomsTabView = view.findViewById(R.id.symptoms_tab_view);
											if (symptomsTabView != null) {
												id = R.id.view_divider;
												View viewDivider = view.findViewById(R.id.view_divider);
												if (viewDivider != null) {
													id = R.id.view_pager_symptom;
													ViewPager2 viewPagerSymptom = view.findViewById(R.id.view_pager_symptom);
													if (viewPagerSymptom != null) {
														// The root is cast to ConstraintLayout, so the
														// layout's root element must be one.
														binding = new TabScreenBinding((ConstraintLayout) view,
																guideline285,
																guideline293,
																guideline295,
																guideline297,
																guideline299,
																imgCloseDialog,
																layoutSearchTest,
																rvSearchList,
																symptomsTabView,
																viewDivider,
																viewPagerSymptom);
														return view;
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
		// Reached only when one of the lookups above returned null.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public void onResume() {
		super.onResume();
        Timber.i("onResume");
		// viewPager is assigned in onViewCreated, which runs before onResume for a new view, so
		// the callback is registered once the pager exists.
		if (viewPager != null && pageChangeCallback != null) {
			viewPager.registerOnPageChangeCallback(pageChangeCallback);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (viewPager != null && pageChangeCallback != null) {
			viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
		}
	}

	/**
	 * Selects the tab that matches the page the user swiped to; the other two callbacks do
	 * nothing. It reads tabLayout, so it must be registered only after onViewCreated has set it.
	 */
	public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

		@Override
		public void onPageSelected(int position) {
            Timber.i("onPageSelected %s", position);
			tabLayout.selectTab(tabLayout.getTabAt(position), true);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(
				int position,
				float positionOffset,
				int positionOffsetPixels) {
		}
	};

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Everything below needs the binding from onCreateView and the host activity, so it runs
		// only while the fragment is added.
		if (isAdded()) {
			AppUiHelper.setStatusBarColor(getResources().getColor(R.color.grey_lightest), requireActivity());
			viewPager = binding.viewPagerSymptom;
			tabLayout = binding.symptomsTabView;
			searchAdapter = new SymptomAdapter2(getContext(),symptomItems, this);
			binding.rvSearchList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
			binding.rvSearchList.setAdapter(searchAdapter);
			layoutAnimation = AnimationUtils.loadLayoutAnimation(view.getContext(), R.anim.layout_animation_fall_down);
			if (hostListener != null) {
				hostListener.updateScreenColor(getContext().getResources().getColor(R.color.grey_lightest));
			}
			// The ViewModel is scoped to the activity, so other fragments of that activity share
			// it; messages are observed only for this view's lifetime and go to a
			// SearchQueryObserver that holds this fragment.
			homeViewModel = new ViewModelProvider(requireActivity()).get(DoctorHomeViewModel.class);
			homeViewModel.message.observe(getViewLifecycleOwner(),new SearchQueryObserver(this));
			Timber.i("fragmensListOfSymptomTest %s", fragments.size());
			// After onDestroyView empties the list, a recreated view gets new
			// PopularSymptomFragment and DocSymptomCategoryFragment instances, in that order,
			// which makes them pages 0 and 1.
			if (fragments.size() == 0) {
				fragments.add(new PopularSymptomFragment(this));
				fragments.add(new DocSymptomCategoryFragment(this));
			}
			pagerAdapter = new FragmentsPagerAdapter(requireActivity(), fragments);
			viewPager.setAdapter(pagerAdapter);
			// the mediator is rebuilt for every new view
			tabLayoutMediator = null;
			Timber.i("tabLayoutMediator %s",tabLayoutMediator);
			if (tabLayoutMediator == null) {
				// The mediator builds tabs from the pager's pages through DoctorTabConfigurator;
				// attach needs the adapter already set on the pager, so this has to come after
				// setAdapter.
				tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new DoctorTabConfigurator(this));
				tabLayoutMediator.attach();
				tabLayout.addOnTabSelectedListener(new TabStyleListener(this));
			}
			// The pager's own view state is not saved, so a recreated view starts from the page
			// list rebuilt above.
			binding.viewPagerSymptom.setSaveEnabled(false);
			binding.imgCloseDialog.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (hostListener != null) {
						hostListener.onSearchClosed();
					}
					showSymptomTabs();
				}
			});
		}
	}

	/**
	 * Hides the search panel and shows the pager and tabs again; the close button calls it after
	 * telling the host that the search was closed.
	 */
	public final void showSymptomTabs() {
		binding.layoutSearchTest.setVisibility(View.GONE);
		binding.viewPagerSymptom.setVisibility(View.VISIBLE);
		binding.symptomsTabView.setVisibility(View.VISIBLE);
	}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement DoctorAccountCallback; any other host makes attach fail
        // with a ClassCastException.
        if (context instanceof DoctorAccountCallback) {
            hostListener = (DoctorAccountCallback) context;
        } else {
            throw new java.lang.ClassCastException("you can access this class");
        }
    }

    @Override
	public void onDestroyView() {
		super.onDestroyView();
        Timber.i("onDestroyView");
		// Emptying the page list here is what makes onViewCreated create new pages the next time
		// the view is built.
		fragments.clear();
		if (viewPager != null && pageChangeCallback != null) {
			viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
		}
		// binding goes with the view; using it before onCreateView runs again would throw.
		binding = null;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Detaching removes the mediator's links to the tab layout and pager, and clearing
		// hostListener stops callbacks from reaching the departed activity.
		if (tabLayoutMediator != null) {
			tabLayoutMediator.detach();
		}
		hostListener = null;
	}

}
