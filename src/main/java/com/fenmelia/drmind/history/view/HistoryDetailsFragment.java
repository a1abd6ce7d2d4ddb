/*
 * Shows the history of one symptom: its title and subtitle, a horizontal list of past results, and
 * a line chart of their scores. Everything comes from a HistoryViewModel scoped to the activity. A
 * preferences version of 1 switches on a doctor styling, which also hides the take-test button.
 * The host activity must implement HistoryDetailsCallback, and it is called to scroll to a test or
 * to clear the selection. onAttach runs first, then onCreateView binds the views, and
 * onViewCreated builds the screen. onDestroyView releases the bindings.
 */
package com.fenmelia.drmind.history.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.history.adapter.HistoryDetailAdapter;
import com.fenmelia.drmind.history.model.HistoryViewModel;

import app.ui.callbacks.DialogCallback;
import app.ui.dialogs.DeleteHistoryDialogFragment;
import history.callbacks.HistoryDetailsCallback;
import history.observers.BackPressObserver;
import history.observers.DateAxisFormatter;
import history.observers.DecimalAxisFormatter;
import history.models.HistoryDetailsModel;
import app.home.model.SymptomTestModel;
import app.ui.AppUiHelper;

import java.util.ArrayList;
import java.util.Collections;
import timber.log.Timber;

public class HistoryDetailsFragment extends Fragment implements HistoryDetailAdapter.HistoryDetailListener,DialogCallback {

    @BindView(R.id.title_detail_history)
    public AppCompatTextView symptomTitle;
    @BindView(R.id.title_category_description_history)
    public AppCompatTextView symptomDetails;
    @BindView(R.id.score_tv)
    public AppCompatTextView scoreTv;
    @BindView(R.id.rv_history_detail_category)
    public RecyclerView recyclerViewHistory;
    @BindView(R.id.reportChart)
    public LineChart reportLineChart;
    @BindView(R.id.btn_take_test_history)
    public ExtendedFloatingActionButton takeHistoryBtn;
    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayoutRoot;
    @BindView(R.id.viewBckGradient)
    public View viewBckGradient;
    @BindView(R.id.btn_delete_history)
    public FloatingActionButton floatingActionButtonDelete;


    /**
     * These text values are copied from the view model in onViewCreated and then written into the
     * title views.
     */
    public String symptomTitleText;
    public String symptomDetailsText;
    /**
     * Sorted in place in onViewCreated, so the list index of each item matches both its adapter
     * position and its chart x value.
     */
    public ArrayList<HistoryDetailsModel> historyDetailsModels;
    /**
     * Read from the view model's state and used both as the test id to look up and as the scroll
     * position passed to the host.
     */
    public int selectedId;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to release the views.
     */
    public Unbinder unbinder;
    public LineDataSet lineDataSet;
    /**
     * The top of the chart's left axis, taken from the maxScore of the first sorted item.
     */
    public int maxYValue;
    public Legend legend;
    public HistoryDetailAdapter historyDetailAdapter;
    public HistoryDetailsCallback listener;
    public HistoryViewModel historyViewModel;
    /**
     * True only when the preferences version is 1. It chooses colours and drawables, and it hides
     * the take-test button.
     */
    public boolean isDoctorMode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the callback fails at attach time, so listener is
        // non-null whenever the fragment is attached.
        if (context instanceof HistoryDetailsCallback) {
            listener = (HistoryDetailsCallback) context;
        } else {
            throw new ClassCastException("you can access this class");

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @OnClick(R.id.btn_delete_history)
    public void onClickDeleteHistory() {
        // The fragment passes itself as the dialog's DialogCallback, so the dialog's responses
        // arrive at setStep and onHide below.
        DeleteHistoryDialogFragment fragment = new DeleteHistoryDialogFragment(getContext(), this, (byte) 0, 1);
        fragment.show(getActivity().getSupportFragmentManager(), "DeleteHistoryDialog");

    }

    @OnClick(R.id.btn_take_test_history)
    public void onClickTest() {
        // The lookup uses the id saved in onViewCreated, so this handler needs onViewCreated to
        // have run first.
        SymptomTestModel testModel = historyViewModel.findTestById(selectedId);
        historyViewModel.selectSymptom(testModel);
        // The id is handed to the host as a scroll position.
        if (listener != null)
            listener.scrollToPosition(selectedId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_history, container, false);
        // The unbinder is saved for onDestroyView, because the bound views belong to this view
        // instance only.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * This DialogCallback method needs no work in this fragment.
     */
    @Override
    public void onHide() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never created, in which case there is nothing to
        // release.
        if (unbinder != null)
            unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        Timber.i("OnResume");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The work is skipped when the fragment is not attached, because requireActivity and the
        // resources below need a host.
        if (isAdded()) {
            FragmentActivity activity = requireActivity();

            // The owner is the activity, so this fragment gets the same view model instance as the
            // activity and its other fragments.
            historyViewModel = new ViewModelProvider(activity).get(HistoryViewModel.class);
            int version = historyViewModel.getPreferencesVersion();

            // Version 1 selects the doctor palette and status bar colour. Any other value selects
            // the default palette.
            if(version == 1) {
                constraintLayoutRoot.setBackgroundColor(getContext().getResources().getColor(R.color.grey_lightest));
                viewBckGradient.setBackground(getResources().getDrawable(R.drawable.gradient_bck_doc, null));
                scoreTv.setTextColor(getContext().getResources().getColor(R.color.doc_grad_end_color));
                AppUiHelper.setStatusBarColor(getResources().getColor(R.color.doctor_home_top_view), getActivity());
                floatingActionButtonDelete.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_white)));
                symptomDetails.setTextColor(Color.DKGRAY);
                isDoctorMode = true;
            } else {
                constraintLayoutRoot.setBackgroundColor(getContext().getResources().getColor(R.color.app_background));
                viewBckGradient.setBackground(getResources().getDrawable(R.drawable.corner_banner, null));
                scoreTv.setTextColor(getContext().getResources().getColor(R.color.primaryDarkColor));
                AppUiHelper.setDefaultStatusBarColor(getActivity());
                floatingActionButtonDelete.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.primaryLightestColor)));
                isDoctorMode = false;
            }

            symptomTitleText = historyViewModel.getTitle();
            symptomDetailsText = historyViewModel.getSubtitle();
            historyDetailsModels = historyViewModel.getHistoryItems();
            selectedId = historyViewModel.getState();
            symptomTitle.setText(symptomTitleText);
            symptomTitle.setSelected(true);
            symptomDetails.setText(symptomDetailsText);
            Timber.i("historyDetailsModels %s", historyDetailsModels);

            if (isDoctorMode)
                takeHistoryBtn.setVisibility(View.GONE);
            else
                takeHistoryBtn.setVisibility(View.VISIBLE);

            // With a null list, the adapter and the chart are not set up at all, but the
            // back-press observer below is still registered.
            if (historyDetailsModels != null) {
                // The sort uses HistoryDetailsModel's own ordering, and the rest of this block
                // depends on that order.
                Collections.sort(historyDetailsModels);
                historyDetailAdapter = new HistoryDetailAdapter(getContext(), isDoctorMode,historyDetailsModels, symptomTitleText, this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
                recyclerViewHistory.setLayoutManager(layoutManager);
                recyclerViewHistory.setAdapter(historyDetailAdapter);
                recyclerViewHistory.setHorizontalScrollBarEnabled(true);

                // This assumes the first item's maxScore suits every item. An empty, non-null list
                // makes get(0) throw an IndexOutOfBoundsException.
                maxYValue = historyDetailsModels.get(0).scoreModel.maxScore;

                if (isDoctorMode)
                    reportLineChart.setBackgroundColor(getResources().getColor(R.color.grey_lightest));
                else
                    reportLineChart.setBackgroundColor(getResources().getColor(R.color.app_background));

                reportLineChart.getDescription().setEnabled(false);
                reportLineChart.setDrawGridBackground(false);
                XAxis xAxis2 = reportLineChart.getXAxis();
                xAxis2.setDrawGridLines(false);
                YAxis yAxis2 = reportLineChart.getAxisLeft();
                yAxis2.setDrawGridLines(false);
                YAxis yAxis3 = reportLineChart.getAxisRight();
                // The right axis is disabled, so scores are labelled on the left only.
                yAxis3.setEnabled(false);
                yAxis3.setDrawGridLines(false);
                reportLineChart.setTouchEnabled(true);
                // This clears any highlighted point without notifying a selection listener.
                reportLineChart.highlightValue(null, false);
                reportLineChart.setDragEnabled(true);
                // Together with the two lines below, this allows drag and zoom along x only, so
                // the fixed 0..maxYValue score range stays in view.
                reportLineChart.setScaleXEnabled(true);
                reportLineChart.setScaleYEnabled(false);
                reportLineChart.setPinchZoom(false);
                YAxis yAxis = reportLineChart.getAxisLeft();
                yAxis.setTextColor(getResources().getColor(R.color.grey));

                XAxis xAxis = reportLineChart.getXAxis();
                xAxis.setTextColor(getResources().getColor(R.color.grey));

                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                legend = reportLineChart.getLegend();
                legend.setEnabled(false);


                // Each point uses its list index as x and its currentScore as y. For example,
                // three results scoring 4, 7 and 5 give the points (0,4), (1,7) and (2,5).
                ArrayList values = new ArrayList<>();
                for (int i = 0; i < historyDetailsModels.size(); i++) {
                    float val = (float) historyDetailsModels.get(i).scoreModel.currentScore;
                    Entry entry = new Entry(i, val);

                    // If getting the icon fails, the error is printed and the entry is still
                    // added, just without an icon.
                    try {
                        if(isDoctorMode)
                            entry.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_graph_doc));
                        else
                            entry.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_graph));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    values.add(entry);
                }

                // This is the same XAxis object as xAxis and xAxis2, so these settings replace
                // earlier ones, including the grey text colour.
                XAxis xAxis3 = reportLineChart.getXAxis();
                xAxis3.setGranularity(1f);
                xAxis3.setGranularityEnabled(true);
                xAxis3.setGranularityEnabled(true);
                xAxis3.setAxisMinimum(0f);
                // The maximum is the item count, one step past the last index. With 3 entries the
                // points sit at 0..2 on an axis that runs 0..3.
                xAxis3.setAxisMaximum(values.size());
                xAxis3.setDrawGridLines(false);
                xAxis3.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis3.setTextColor(requireContext().getResources().getColor(R.color.accentPinkColor));
                // With more than one point the date labels are tilted to fit. A single point gets
                // one label on a -1.5..1.5 range that centres it at x = 0.
                if (historyDetailsModels.size() > 1) {
                    xAxis3.setLabelRotationAngle(-45f);
                } else {
                    xAxis3.setLabelCount(1, false);
                    xAxis3.setAxisMaximum(1.5f);
                    xAxis3.setAxisMinimum(-1.5f);
                    xAxis3.setTextSize(12.0f);
                }

                xAxis3.setValueFormatter(new DateAxisFormatter(this));
                YAxis axisLeft3 = reportLineChart.getAxisLeft();
                axisLeft3.setAxisMinimum(0f);
                // Passing true to setLabelCount forces exactly 5 evenly spaced labels. A maxYValue
                // of 20 gives 0, 5, 10, 15 and 20.
                axisLeft3.setAxisMaximum(maxYValue);
                axisLeft3.setLabelCount(5, true);
                axisLeft3.setGranularityEnabled(true);
                axisLeft3.setDrawTopYLabelEntry(true);


                // When the chart already holds a data set, only its points are swapped. Otherwise
                // a new styled data set is built.
                if (reportLineChart.getData() != null && reportLineChart.getData().getDataSetCount() > 0) {
                    lineDataSet = (LineDataSet) reportLineChart.getData().getDataSetByIndex(0);
                    lineDataSet.setValues(values);
                    lineDataSet.notifyDataSetChanged();
                    lineDataSet.notifyDataSetChanged();

                    reportLineChart.getData().notifyDataChanged();
                    reportLineChart.notifyDataSetChanged();
                } else {
                    lineDataSet = new LineDataSet(values, "DataSet 1");

                    lineDataSet.setDrawFilled(true);
                    lineDataSet.setDrawIcons(true);
                    lineDataSet.setDrawCircleHole(false);
                    lineDataSet.setDrawCircles(true);
                    lineDataSet.setCircleRadius(8.0f);

                    lineDataSet.setValueTextSize(12.0f);
                    // Colour 0 is fully transparent, so the circles are not visible and the
                    // per-entry icons mark the points.
                    lineDataSet.setCircleColor(0);
                    // The line is drawn as a smooth curve through the points rather than as
                    // straight segments.
                    lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    lineDataSet.setLineWidth(2.0f);

                    if (isDoctorMode) {
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_graph_doc);
                        lineDataSet.setFillDrawable(drawable);
                        lineDataSet.setFillColor(getResources().getColor(R.color.doc_grad_end_color));
                        lineDataSet.setColor(getResources().getColor(R.color.doc_grad_end_color));
                    } else {
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_graph);
                        lineDataSet.setFillDrawable(drawable);
                        lineDataSet.setFillColor(getResources().getColor(R.color.primaryDarkColor));
                        lineDataSet.setColor(getResources().getColor(R.color.primaryDarkColor));
                    }

                    // The formatter is set, but value text is switched off for every set a few
                    // lines below.
                    lineDataSet.setValueFormatter(new DecimalAxisFormatter(this));

                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(lineDataSet);
                    LineData lineData2 = new LineData(dataSets);

                    reportLineChart.setNoDataTextColor(Color.WHITE);

                    reportLineChart.setData(lineData2);

                    // The line rises from the x axis over 1500 ms at constant speed.
                    reportLineChart.animateY(1500, Easing.Linear);

                    reportLineChart.setExtraTopOffset(25f);

                    // This turns off the number labels on every data set, leaving only the line,
                    // the fill and the icons.
                    for (ILineDataSet set : reportLineChart.getData().getDataSets())
                        set.setDrawValues(false);

                }
                // Redraws the chart after either branch so that the axis and data changes appear.
                reportLineChart.invalidate(); // refresh
            }
            // The observer is tied to the view's lifecycle, so it stops getting updates once this
            // view is destroyed.
            historyViewModel.repository.inputState.observe(getViewLifecycleOwner(), new BackPressObserver(this));
        }
    }

    /**
     * The step value is ignored. The only effect is asking the host to clear its selection.
     */
    @Override
    public void setStep(int i) {
        if (listener != null) {
            listener.clearSelection();
        }
    }


}
