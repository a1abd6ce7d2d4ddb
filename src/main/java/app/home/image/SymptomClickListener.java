/*
 * Forwards a click on a symptom item to the adapter's category listener as a CategoryClick
 * carrying the bound position.
 */
package app.home.image;

import android.view.View;

import com.fenmelia.drmind.home.adapter.SymptomAdapter;

import app.home.listener.OnCategoryClickListener;

public final class SymptomClickListener implements View.OnClickListener {

    public final SymptomAdapter adapter;
    public final int position;

    public SymptomClickListener(SymptomAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // No shared view is passed here, unlike the symptom test click listeners, which pass their
        // icon view.
        adapter.listener.onCategoryClick(new OnCategoryClickListener.CategoryClick(position, null));
    }

}
