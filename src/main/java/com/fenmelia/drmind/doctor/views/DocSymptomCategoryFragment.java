/*
 * Shows the symptom list from the activity-scoped DoctorHomeViewModel's repository as a vertical
 * staggered grid. All setup happens in onViewCreated, and only while the fragment is added and the
 * inflated root is a RecyclerView. Item clicks go to a SymptomCategoryClickListener built with
 * this fragment.
 */
package com.fenmelia.drmind.doctor.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.model.DoctorHomeViewModel;
import com.fenmelia.drmind.home.adapter.SymptomAdapter;
import com.fenmelia.drmind.home.model.SymptomModel;

import app.account.callback.FeesActionListener;
import app.ui.widget.SpacingItemDecoration;
import app.doctor.callbacks.SymptomCategoryClickListener;

import java.util.ArrayList;

public class DocSymptomCategoryFragment extends Fragment {


    public ArrayList<SymptomModel> symptomList;
    public DoctorHomeViewModel homeViewModel;
    public FeesActionListener listener;

    public DocSymptomCategoryFragment() {
    }

    /**
     * Only this constructor sets listener; the no-arg constructor leaves it null.
     */
    public DocSymptomCategoryFragment(FeesActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_doc_symptom_cat, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        if (isAdded()) {
            // Scoped to getActivity(), so the repository and its symptoms are the same objects
            // other screens of that activity see.
            homeViewModel = new ViewModelProvider(getActivity()).get(DoctorHomeViewModel.class);

            // Holds a reference to the repository's list itself, so later changes to that list
            // show through symptomList.
            symptomList =  homeViewModel.repository.symptoms;
            // When the root view is not a RecyclerView, no layout manager or adapter is set.
            if (view instanceof RecyclerView) {

                RecyclerView recyclerView = (RecyclerView) view;
                // Three columns when R.integer.isTablet resolves to 2, otherwise two; a value of 1
                // gives two columns.
                int columnCount = ((getResources().getInteger(R.integer.isTablet) == 2) ? 3:2);
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
                final int CHIP_SPACE = getResources().getDimensionPixelSize(R.dimen._3dp);
                recyclerView.setLayoutManager(staggeredGridLayoutManager);
                recyclerView.addItemDecoration(new SpacingItemDecoration(CHIP_SPACE));


                // The adapter gets the list, the flag true, the white and dark sky-blue colours
                // and the click listener.
                SymptomAdapter symptomAdapter = new SymptomAdapter(view.getContext(), symptomList, true, getActivity().getResources().getColor(R.color.color_white), getActivity().getResources().getColor(R.color.sky_blue_dark), new SymptomCategoryClickListener(this));

                recyclerView.setAdapter(symptomAdapter);
            }

        }



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
