/*
 * Shares a document Uri with observers through LiveData, on top of the common base view model.
 */
package com.fenmelia.drmind.walkthrough.doctor.document_modulle;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.fenmelia.drmind.model.BaseViewModel;

public class DocumentViewModel extends BaseViewModel {
    public MutableLiveData<Uri> documentUri = new MutableLiveData<>();
}
