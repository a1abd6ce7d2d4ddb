/*
 * Shows MoodModel entries as tappable MaterialButton tags in a RecyclerView. onCreateViewHolder
 * inflates item_mood into a ViewHolder, and onBindViewHolder passes the model at each position to
 * the private bind. bind sets the label, icon and click handler, and styles the button by the
 * model's selected flag. When the list is laid out by a FlexboxLayoutManager, bind also resets
 * each tag's flex grow.
 */
package com.fenmelia.drmind.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.home.image.MoodClickListener;
import app.home.model.MoodModel;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;

import timber.log.Timber;

import java.util.ArrayList;

public class MoodAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<MoodModel> moods;
    public final MoodListener listener;

    public MoodAdapter(Context context, ArrayList<MoodModel> moods, MoodListener listener) {
        this.context = context;
        this.moods = moods;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return moods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoodModel mood = moods.get(position);
        bind(((ViewHolder) holder), position, mood);

    }

    private void bind(ViewHolder holder, int position, MoodModel mood) {

        holder.moodButtonTag.setText(mood.moodName);
        // moodIcon is used as a drawable resource id.
        holder.moodButtonTag.setIcon(context.getDrawable(mood.moodIcon));

        // A new listener per bind carries this holder, position and model, so a recycled button
        // never keeps the previous row's handler.
        holder.moodButtonTag.setOnClickListener(new MoodClickListener(holder, position, mood));

        // Selected tags get the primary color and the regular font; others get the lighter color
        // and the light font. Both paths set both values, so recycled buttons don't keep old
        // styling.
        if (mood.selected) {
            holder.moodButtonTag.setBackgroundColor(holder.primaryMidColor);
            holder.moodButtonTag.setTypeface(ResourcesCompat.getFont(context, R.font.work_sans));
        } else {
            holder.moodButtonTag.setBackgroundColor(holder.colorWhite);
            holder.moodButtonTag.setTypeface(ResourcesCompat.getFont(context, R.font.work_sans_light));
        }

        holder.moodButtonTag.setIconGravity(2);

        // Only Flexbox layout params have flex grow, so the check keeps this working under other
        // layout managers; a grow of 0 stops the tag from stretching to fill leftover line space.
        if (holder.moodButtonTag.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            // reset a flexbox layout parameter of the tag
            FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) holder.moodButtonTag.getLayoutParams();
            layoutParams.setFlexGrow(0);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View symView = LayoutInflater.from(context).inflate(R.layout.item_mood, parent, false);
        return new ViewHolder(symView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final MoodAdapter adapter = MoodAdapter.this;

        @BindView(R.id.btn_mood_tag)
        public MaterialButton moodButtonTag;
        //view color
        @BindColor(R.color.primaryColor)
        public int primaryMidColor;
        @BindColor(R.color.secondaryLighterColor)
        public int colorWhite;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {

        Timber.i("registerAdapterDataObserver");
        super.registerAdapterDataObserver(observer);
    }

    public interface MoodListener {}
}
