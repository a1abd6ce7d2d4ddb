/*
 * Forwards a click on an item of the second symptom test layout to the adapter's category
 * listener, passing the bound position and that item's icon view.
 */
package app.home.image;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.home.adapter.SymptomTestAdapter;

import app.home.listener.OnCategoryClickListener;

public final class SymptomTestTwoClickListener implements View.OnClickListener {

    public final SymptomTestAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public SymptomTestTwoClickListener(SymptomTestAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The holder must be a SymptomTestTwoViewHolder; any other holder type makes the click
        // throw ClassCastException.
        SymptomTestAdapter.SymptomTestTwoViewHolder itemHolder = (SymptomTestAdapter.SymptomTestTwoViewHolder) holder;
        adapter.listener.onCategoryClick(new OnCategoryClickListener.CategoryClick(position, itemHolder.symptomTestIconImage));
    }

}
