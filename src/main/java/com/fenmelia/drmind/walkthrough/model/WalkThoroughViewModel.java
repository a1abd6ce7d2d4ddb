/*
 * Walkthrough ViewModel that extends BaseViewModel and declares no fields of its own.
 */
package com.fenmelia.drmind.walkthrough.model;

import androidx.lifecycle.MutableLiveData;

import com.fenmelia.drmind.model.BaseViewModel;

public class WalkThoroughViewModel extends BaseViewModel {

    public WalkThoroughViewModel() {
        new MutableLiveData<String>();
    }
}
