/*
 * When constructed, binds the rv_osl_data view from a source view into
 * OslFragment.oslRecyclerView, failing if the view is absent or is not a RecyclerView. unbind sets
 * that field and the stored target to null, and a second unbind throws IllegalStateException.
 */
package com.fenmelia.drmind.my_account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;

public class OslFragment_ViewBinding implements Unbinder {
    public OslFragment target;

    public OslFragment_ViewBinding(OslFragment target, View source) {
        this.target = target;


        target.oslRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rv_osl_data, "field 'oslRecyclerView'"), R.id.rv_osl_data,
                "field 'oslRecyclerView'", RecyclerView.class);


    }

    @Override
    public void unbind() {
        OslFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oslRecyclerView = null;

    }
}
