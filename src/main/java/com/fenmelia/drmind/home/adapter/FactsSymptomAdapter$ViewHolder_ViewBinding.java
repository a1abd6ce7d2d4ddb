/*
 * Attaches a FactsSymptomAdapter.ViewHolder to its row by looking up the required tv_facts_symptom
 * and tv_count views and casting them to TextView, failing if either is missing or of another
 * type. unbind nulls the target and both fields, and throws if called a second time.
 */
package com.fenmelia.drmind.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;

public class FactsSymptomAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FactsSymptomAdapter.ViewHolder target;

    public FactsSymptomAdapter$ViewHolder_ViewBinding(
        FactsSymptomAdapter.ViewHolder target, View source) {
        this.target = target;

        target.factsSymptomTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_facts_symptom, "field 'factsSymptomTv'"), R.id.tv_facts_symptom, "field 'factsSymptomTv'", TextView.class);
        target.numberTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_count, "field 'numberTv'"), R.id.tv_count, "field 'numberTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FactsSymptomAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.factsSymptomTv = null;
        target.numberTv = null;
    }
}
