/*
 * Shows the FAQ list in a vertical RecyclerView whose adapter reads the faqs list directly.
 * onCreate builds the views and the retry dialog, then posts FaqsRefreshTask. Each loadFaqs call
 * starts one request and tracks it through a new LiveData that FaqsResponseObserver watches.
 * onRetry closes the dialog and calls loadFaqs again.
 */
package com.fenmelia.drmind.faqs;

import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import app.api.model.FaqResponse;
import app.faqs.FaqsRefreshTask;
import app.faqs.FaqsResponseObserver;
import app.home.MainActivity;
import app.medico.repo.MedicoRepository;
import app.ui.widget.NetworkRetryDialog;

/**
 * Lists the questions and answers of GET faq. The list is loaded shortly after the screen opens
 * and again on every retry from the network dialog.
 */
public class FaqsActivity extends MainActivity implements NetworkRetryDialog.Listener {
    /**
     * Same instance as FaqsAdapter.items, so rows follow changes to this list once the adapter is
     * notified.
     */
    public final List<FaqResponse.FaqData> faqs = new ArrayList<>();
    public FaqsAdapter adapter;
    public RecyclerView faqsRv;
    public NetworkRetryDialog subscription;
    public MutableLiveData<ApiResponse<FaqResponse>> faqsResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);
        subscription = NetworkRetryDialog.create(this, this);
        faqsRv = findViewById(R.id.rv_faqs);
        faqsRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new FaqsAdapter(faqs);
        faqsRv.setAdapter(adapter);
        // Runs FaqsRefreshTask on this thread's looper 300 ms later, instead of inside onCreate.
        new Handler().postDelayed(new FaqsRefreshTask(this), 300L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if onCreate stopped before the dialog was created.
        if (subscription != null) {
            subscription.dismiss();
        }
    }

    public void loadFaqs() {
        MedicoRepository repository = viewModel.repository;
        // Fresh for each call and set to LOADING first, so the observer added below first receives
        // the loading state.
        MutableLiveData<ApiResponse<FaqResponse>> data = new MutableLiveData<>();
        ApiResponse<FaqResponse> response = new ApiResponse<>();
        response.currentState = ApiResponse.State.LOADING;
        data.setValue(response);
        repository.api.getFaqs().enqueue(new MedicoRepository.ResponseCallback<>(data));
        // Detaches this screen from the previous request's LiveData, so a late answer to an
        // earlier call cannot overwrite the newer one.
        if (faqsResult != null) {
            faqsResult.removeObservers(this);
        }
        faqsResult = data;
        faqsResult.observe(this, new FaqsResponseObserver(this));
    }

    public void setLoading(boolean isLoading) {
        setLoading2(isLoading);
    }

    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onRetry() {
        subscription.dismiss();
        loadFaqs();
    }
}
