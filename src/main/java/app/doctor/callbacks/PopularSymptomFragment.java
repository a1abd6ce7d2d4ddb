/*
 * Shows the doctor's selected symptom tests in a RecyclerView. When its view is created, it gets
 * the activity-scoped DoctorHomeViewModel and takes the repository's selectedItems list. It then
 * picks a linear or grid layout from spanCount and binds a SymptomTestAdapter with two colours and
 * a SymptomTestClickListener for this fragment. The listener passed to the constructor is cleared
 * in onDetach.
 */
package app.doctor.callbacks;

import timber.log.Timber;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.doctor.model.DoctorHomeViewModel;
import com.fenmelia.drmind.home.adapter.SymptomTestAdapter;

import app.account.callback.PopularSymptomListener;
import app.home.model.SymptomTestModel;

import java.util.ArrayList;

/**
 * A fragment representing a list of Items.
 */
public class PopularSymptomFragment extends Fragment {

    /**
     * Null when the empty constructor is used, and set back to null in onDetach().
     */
    public PopularSymptomListener listener;
    /**
     * A value of 1 or less gives a LinearLayoutManager. Any larger value gives a GridLayoutManager
     * with that many columns, so 3 gives three columns.
     */
    public int spanCount = 1;
    public ArrayList<SymptomTestModel> symptomTests;

    public int whiteColor;
    public int gradientEndColor;

    public DoctorHomeViewModel viewModel;


    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so this fragment gets the same view model instance as other
        // fragments of that activity.
        viewModel = new ViewModelProvider(getActivity()).get(DoctorHomeViewModel.class);
        Timber.i("onViewCreated");

        // The field takes the repository's list reference itself, so the adapter is built on the
        // very list the repository holds.
        symptomTests = viewModel.repository.selectedItems;

        // The inflated root must itself be a RecyclerView. Otherwise the colours and adapter are
        // never set and the view stays empty.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            if (spanCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
            }

            whiteColor = getContext().getResources().getColor(R.color.color_white);
            gradientEndColor = getContext().getResources().getColor(R.color.doc_grad_end_color);

            // A new adapter and click listener are built on each onViewCreated, so a recreated
            // view gets fresh ones on the current list.
            recyclerView.setAdapter(new SymptomTestAdapter(view.getContext(), symptomTests, true,
                    whiteColor, gradientEndColor, new SymptomTestClickListener(this)));
        }
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment.
     */
    public PopularSymptomFragment() {
    }

    /**
     * When the system recreates the fragment it uses the empty constructor, so listener is null in
     * that instance.
     */
    public PopularSymptomFragment(PopularSymptomListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Timber.i("onCreateView");
        return inflater.inflate(R.layout.fragment_item_popular_symptom, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.i("onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Afterwards listener stays null for this instance, so code using it must check for null.
        listener = null;
    }

}
