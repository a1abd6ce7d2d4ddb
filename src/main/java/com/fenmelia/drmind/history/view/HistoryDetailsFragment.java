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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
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

/**
 * Shows one symptom's test history as a horizontal list of past results and a line chart of their
 * scores, with a doctor palette when the preferences version is 1.
 */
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


    public String symptomTitleText;
    public String symptomDetailsText;
    public ArrayList<HistoryDetailsModel> historyDetailsModels;
    public int selectedId;
    public Unbinder unbinder;
    public e.e.b.a.d.f_2 lineDataSet;
    public int maxYValue;
    public e.e.b.a.c.e_2 legend;
    public HistoryDetailAdapter historyDetailAdapter;
    public HistoryDetailsCallback listener;
    public HistoryViewModel historyViewModel;
    public boolean isDoctorMode;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement HistoryDetailsCallback; any other host makes attach
        // fail with ClassCastException.
        if (context instanceof HistoryDetailsCallback) {
            listener = (HistoryDetailsCallback) context;
        } else {
            throw new ClassCastException("you can access this class");

        }
    }

    @Override
    public void B0() {
        super.B0();
    }


    @OnClick(R.id.btn_delete_history)
    public void onClickDeleteHistory() {
        // This fragment is handed to the dialog as its DialogCallback.
        DeleteHistoryDialogFragment fragment = new DeleteHistoryDialogFragment(G(), this, (byte) 0, 1);
        fragment.n1(D().z0(), "DeleteHistoryDialog");

    }

    @OnClick(R.id.btn_take_test_history)
    public void onClickTest() {
        // Selects the test whose id is this history's state, then asks the host to scroll to it;
        // the scroll is skipped when there is no listener.
        SymptomTestModel testModel = historyViewModel.findTestById(selectedId);
        historyViewModel.selectSymptom(testModel);
        if (listener != null)
            listener.scrollToPosition(selectedId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_history, container, false);
        // The unbinder is kept so these bindings can be released later; it stays null if this
        // method never ran.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHide() {
    }


    @Override
    public void t0() {
        super.t0();
    }

    @Override
    public void u0() {
        super.u0();
        if (unbinder != null)
            unbinder.unbind();
    }


    @Override
    public void F0() {
        super.F0();
        n.a.a.c("OnResume");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (d0()) {
            FragmentActivity activity = Q0();

            // Scoped to the activity, so the fragment shares this view model's state with its
            // host.
            historyViewModel = new ViewModelProvider(activity).get(HistoryViewModel.class);
            int version = historyViewModel.getPreferencesVersion();

            // Version 1 means doctor mode; isDoctorMode set here also drives the take-test button,
            // the adapter and the chart colours below.
            if(version == 1) {
                constraintLayoutRoot.setBackgroundColor(G().getResources().getColor(R.color.grey_lightest));
                viewBckGradient.setBackground(X().getDrawable(R.drawable.gradient_bck_doc, null));
                scoreTv.setTextColor(G().getResources().getColor(R.color.doc_grad_end_color));
                AppUiHelper.setStatusBarColor(X().getColor(R.color.doctor_home_top_view), D());
                floatingActionButtonDelete.setBackgroundTintList(ColorStateList.valueOf(G().getResources().getColor(R.color.color_white)));
                symptomDetails.setTextColor(Color.DKGRAY);
                isDoctorMode = true;
            } else {
                constraintLayoutRoot.setBackgroundColor(G().getResources().getColor(R.color.app_background));
                viewBckGradient.setBackground(X().getDrawable(R.drawable.corner_banner, null));
                scoreTv.setTextColor(G().getResources().getColor(R.color.primaryDarkColor));
                AppUiHelper.setDefaultStatusBarColor(D());
                floatingActionButtonDelete.setBackgroundTintList(ColorStateList.valueOf(G().getResources().getColor(R.color.primaryLightestColor)));
                isDoctorMode = false;
            }

            symptomTitleText = historyViewModel.getTitle();
            symptomDetailsText = historyViewModel.getSubtitle();
            historyDetailsModels = historyViewModel.getHistoryItems();
            selectedId = historyViewModel.getState();
            symptomTitle.setText(symptomTitleText);
            // Selected so a marquee ellipsize on the title, if the layout sets one, can scroll.
            symptomTitle.setSelected(true);
            symptomDetails.setText(symptomDetailsText);
            n.a.a.c("historyDetailsModels %s", historyDetailsModels);

            // Doctor mode cannot start a new test from this screen.
            if (isDoctorMode)
                takeHistoryBtn.setVisibility(View.GONE);
            else
                takeHistoryBtn.setVisibility(View.VISIBLE);

            // With no history items, the list and chart are left unconfigured.
            if (historyDetailsModels != null) {
                // Sorted in place by HistoryDetailsModel's natural order; chart x positions below
                // follow this order.
                Collections.sort(historyDetailsModels);
                historyDetailAdapter = new HistoryDetailAdapter(G(), isDoctorMode,historyDetailsModels, symptomTitleText, this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(G(), RecyclerView.HORIZONTAL, false);
                recyclerViewHistory.setLayoutManager(layoutManager);
                recyclerViewHistory.setAdapter(historyDetailAdapter);
                recyclerViewHistory.setHorizontalScrollBarEnabled(true);

                // Assumes at least one item and takes the first sorted item's maximum as the whole
                // chart's y maximum.
                maxYValue = historyDetailsModels.get(0).getScoreModel().getH_CRM_MAX_VALUE();

                if (isDoctorMode)
                    reportLineChart.setBackgroundColor(X().getColor(R.color.grey_lightest));
                else
                    reportLineChart.setBackgroundColor(X().getColor(R.color.app_background));

                reportLineChart.getDescription().a = false;
                reportLineChart.setDrawGridBackground(false);
                e.e.b.a.c.h_2 xAxis2 = reportLineChart.getXAxis();
                xAxis2.s = false;
                YAxis yAxis2 = reportLineChart.getAxisLeft();
                yAxis2.s = false;
                YAxis yAxis3 = reportLineChart.getAxisRight();
                yAxis3.a = false;
                yAxis3.s = false;
                reportLineChart.setTouchEnabled(true);
                reportLineChart.f(null, false);
                reportLineChart.setDragEnabled(true);
                reportLineChart.setScaleXEnabled(true);
                reportLineChart.setScaleYEnabled(false);
                reportLineChart.setPinchZoom(false);
                YAxis yAxis = reportLineChart.getAxisLeft();
                yAxis.e_3 = X().getColor(R.color.grey);

                e.e.b.a.c.h_2 xAxis = reportLineChart.getXAxis();
                xAxis.e_3 = X().getColor(R.color.grey);

                xAxis.J = 2;
                legend = reportLineChart.getLegend();
                legend.a = false;


                // One entry per item: x is its index after sorting, y its score, e.g. three tests
                // give x = 0, 1, 2.
                ArrayList values = new ArrayList<>();
                for (int i = 0; i < historyDetailsModels.size(); i++) {
                    float val = (float) historyDetailsModels.get(i).getScoreModel().getF_SCORE_VALUE();
                    e.e.b.a.d.c_2 entry = new Entry(i, val);

                    // A failure loading the marker icon is only logged; the entry is still added.
                    try {
                        if(isDoctorMode)
                            entry.r = ContextCompat.getDrawable(D(), R.drawable.ic_graph_doc);
                        else
                            entry.r = ContextCompat.getDrawable(D(), R.drawable.ic_graph);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    values.add(entry);
                }

                e.e.b.a.c.h_2 xAxis3 = reportLineChart.getXAxis();
                xAxis3.p = 1f;
                xAxis3.q = true;
                xAxis3.q = true;
                xAxis3.f(0f);
                xAxis3.e(values.size());
                xAxis3.s = false;
                xAxis3.J = 2;
                xAxis3.e_3 = R0().getResources().getColor(R.color.accentPinkColor);
                // A single result gets different x-axis settings from a series of results.
                if (historyDetailsModels.size() > 1) {
                    xAxis3.I = -45f;
                } else {
                    xAxis3.o = Math.max(Math.min(1, xAxis3.F), xAxis3.E);
                    xAxis3.r = false;
                    xAxis3.e(1.5f);
                    xAxis3.f(-1.5f);
                    xAxis3.d = e.e.b.a.j.f_2.d(12.0f);
                }

                xAxis3.f = new DateAxisFormatter(this);
                YAxis axisLeft3 = reportLineChart.getAxisLeft();
                axisLeft3.f(0f);
                // The y range is set from maxYValue, taken from the first sorted item.
                axisLeft3.e(maxYValue);
                axisLeft3.o = Math.max(Math.min(5, axisLeft3.F), axisLeft3.E);
                axisLeft3.r = false;
                axisLeft3.r = true;
                axisLeft3.q = true;
                axisLeft3.G = true;


                // If the chart already holds data, the new values are swapped into its first data
                // set and the existing styling is kept; otherwise a new data set is built and
                // styled.
                if (reportLineChart.getData() != null && ((e.e.b.a.d.e_2) reportLineChart.getData()).c() > 0) {
                    lineDataSet = (e.e.b.a.d.f_2) ((e.e.b.a.d.e_2) reportLineChart.getData()).b(0);
                    lineDataSet.o = values;
                    lineDataSet.h0();
                    lineDataSet.h0();

                    ((e.e.b.a.d.e_2) reportLineChart.getData()).a();
                    reportLineChart.h();
                } else {
                    lineDataSet = new e.e.b.a.d.f_2(values, "DataSet 1");

                    lineDataSet.B = true;
                    lineDataSet.k = true;
                    lineDataSet.K = false;
                    lineDataSet.J = true;
                    lineDataSet.F = e.e.b.a.j.f_2.d(8.0f);

                    lineDataSet.m = e.e.b.a.j.f_2.d(12.0f);
                    if (lineDataSet.D == null)
                        lineDataSet.D = new ArrayList<Integer>();
                    lineDataSet.D.clear();
                    lineDataSet.D.add(0);
                    lineDataSet.C = 3;
                    lineDataSet.A = e.e.b.a.j.f_2.d(2.0f);

                    // Doctor mode uses the doctor fill drawable and gradient-end colour; otherwise
                    // the primary dark colour.
                    if (isDoctorMode) {
                        Drawable drawable = ContextCompat.getDrawable(G(), R.drawable.bg_graph_doc);
                        lineDataSet.y = drawable;
                        lineDataSet.g0(X().getColor(R.color.doc_grad_end_color));
                        lineDataSet.b.clear();
                        lineDataSet.b.add(X().getColor(R.color.doc_grad_end_color));
                    } else {
                        Drawable drawable = ContextCompat.getDrawable(G(), R.drawable.bg_graph);
                        lineDataSet.y = drawable;
                        lineDataSet.g0(X().getColor(R.color.primaryDarkColor));
                        lineDataSet.b.clear();
                        lineDataSet.b.add(X().getColor(R.color.primaryDarkColor));
                    }

                    lineDataSet.f = new DecimalAxisFormatter(this);

                    ArrayList<e.e.b.a.g.b.e_2> dataSets = new ArrayList<>();
                    dataSets.add(lineDataSet);
                    e.e.b.a.d.e_2 lineData2 = new e.e.b.a.d.e_2(dataSets);

                    reportLineChart.setNoDataTextColor(Color.WHITE);

                    reportLineChart.setData(lineData2);

                    e.e.b.a.b.b_2 chart = reportLineChart;
                    e.e.b.a.a.b_2.d_2 easingFunction = e.e.b.a.a.b_2.a;
                    e.e.b.a.a.a chartAnimator = chart.J;
                    // Animates phaseY from 0 to 1 over 1500 ms; this only runs when the data set
                    // is first built, not when values are swapped in.
                    ObjectAnimator phaseY = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0.0f, 1.0f);
                    phaseY.setInterpolator(easingFunction);
                    phaseY.setDuration(1500L);
                    phaseY.addUpdateListener(chartAnimator.a);
                    phaseY.start();

                    reportLineChart.setExtraTopOffset(25f);

                    // Applied to every data set in the chart data; only one was added above.
                    for (e.e.b.a.g.b.d_2 set : ((e.e.b.a.d.e_2) reportLineChart.getData()).i)
                        set.a(false);

                }
                // Redraws after either branch.
                reportLineChart.invalidate(); // refresh
            }
            // A new BackPressObserver is registered each time this method runs.
            historyViewModel.getRepository().backPressEvent.observe(D(), new BackPressObserver(this));
        }
    }

    /**
     * The step value is ignored; any call only clears the host's selection.
     */
    @Override
    public void setStep(int i) {
        if (listener != null) {
            listener.clearSelection();
        }
    }


}
