/*
 * Lists open-source libraries and their licences. onCreateView inflates the layout and binds
 * oslRecyclerView. onViewCreated refills licences and sets an inline adapter that shows each entry
 * in the platform two-line row. onDestroyView unbinds. The adapter reads the licences field
 * directly, with no copy.
 */
package com.fenmelia.drmind.my_account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;

import java.util.ArrayList;

import app.osl.model.OslModel;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Open-source licences screen of the account graphs: one row per library with its licence.
 */
public class OslFragment extends Fragment {

    @BindView(R.id.rv_osl_data)
    public RecyclerView oslRecyclerView;
    /**
     * Set in onCreateView; null if the view was never created.
     */
    public Unbinder unbinder;
    /**
     * Outlives the view, since the fragment instance can stay on a back stack while its view is
     * destroyed and recreated.
     */
    public final ArrayList<OslModel> licences = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_osl, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first, so a recreated view shows the fifteen entries once rather than 30.
        licences.clear();
        // Shared licence text for every entry that uses it.
        String apache = "Apache License 2.0";
        licences.add(new OslModel("AndroidX (AppCompat, Fragment, Navigation, Lifecycle, Room, RecyclerView, ViewPager2, ConstraintLayout)", apache));
        licences.add(new OslModel("Material Components for Android", apache));
        licences.add(new OslModel("Retrofit, OkHttp", apache));
        licences.add(new OslModel("Gson", apache));
        licences.add(new OslModel("Glide", "BSD, part MIT and Apache 2.0"));
        licences.add(new OslModel("ButterKnife", apache));
        licences.add(new OslModel("Timber", apache));
        licences.add(new OslModel("Lottie for Android", apache));
        licences.add(new OslModel("FlexboxLayout", apache));
        licences.add(new OslModel("CountryCodePicker", apache));
        licences.add(new OslModel("CircularImageView", apache));
        licences.add(new OslModel("Android Image Cropper", apache));
        licences.add(new OslModel("MPAndroidChart", apache));
        licences.add(new OslModel("Alerter", "MIT License"));
        licences.add(new OslModel("Firebase and Google Play services SDKs", apache));
        // The adapter is set after the list is filled, so the first layout already counts fifteen
        // rows.
        oslRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        oslRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. It
                // caches no views, so each bind looks them up again.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // text1 gets the library name and text2 its licence.
                OslModel model = licences.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(model.OSLHeader);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(model.OSLDetails);
            }

            @Override
            public int getItemCount() {
                return licences.size();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls oslRecyclerView, and the next onCreateView binds a new Unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
