/*
 * Forwards a click on a symptom test item to the adapter's category listener, passing the bound
 * position and the item's icon view.
 */
package app.home.image;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.home.adapter.SymptomTestAdapter;

import app.home.listener.OnCategoryClickListener;

public final class SymptomTestClickListener implements View.OnClickListener {

    public final SymptomTestAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public SymptomTestClickListener(SymptomTestAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The holder is stored as a plain RecyclerView.ViewHolder and cast here. It must be a
        // SymptomTestAdapter.ViewHolder, or the click throws ClassCastException.
        SymptomTestAdapter.ViewHolder itemHolder = (SymptomTestAdapter.ViewHolder) holder;
        adapter.listener.onCategoryClick(new OnCategoryClickListener.CategoryClick(position, itemHolder.symptomTestIconImage));
    }

}
