/*
 * Click handler for a mood item in the hosting GenderAgeSelectionFragment. It makes the clicked
 * position the only selected entry, records that item's mood level as the fragment's chosen mood
 * and redraws the whole list.
 */
package app.home.image;

import android.view.View;

import com.fenmelia.drmind.home.adapter.MoodAdapter;
import com.fenmelia.drmind.home.view.GenderAgeSelectionFragment;

import app.home.model.MoodModel;

public final class MoodClickListener implements View.OnClickListener {

    public final MoodAdapter.ViewHolder holder;
    public final int position;
    public final MoodModel item;

    public MoodClickListener(MoodAdapter.ViewHolder holder, int position, MoodModel item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener is cast directly, so this works only when the adapter is hosted
        // by a GenderAgeSelectionFragment; any other host throws ClassCastException.
        GenderAgeSelectionFragment fragment = (GenderAgeSelectionFragment) holder.adapter.listener;
        // only the clicked mood stays selected
        for (int i = 0; i < fragment.moodItems.size(); i++) {
            // For example, clicking position 2 in a list of four leaves only item 2 selected and
            // items 0, 1 and 3 cleared.
            fragment.moodItems.get(i).selected = i == position;
        }
        fragment.selectedMood = item.moodLevel;
        fragment.moodAdapter.notifyDataSetChanged();
    }

}
