/*
 * Feeds a RecyclerView with one card per HistoryDetailsModel, showing severity title, formatted
 * date, a two-style score text and an optional mood icon with label. onCreateViewHolder inflates
 * the row layout and builds a ViewHolder, whose constructor binds views and picks doctor or
 * patient colours from the adapter's isDoctor flag. onBindViewHolder fills those views for one
 * position, attaches a HistoryDetailClickListener that carries the adapter and position, and plays
 * a one-second zoom-in on the row.
 */
package com.fenmelia.drmind.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.history.model.ScoreModel;

import app.ui.AppUiHelper;
import history.listeners.HistoryDetailClickListener;
import history.models.HistoryDetailsModel;
import app.ui.widget.StyledText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import timber.log.Timber;

public class HistoryDetailAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The constructor stores the caller's list itself, so the caller's later changes to that list
     * appear here once a notify call is made.
     */
    public final ArrayList<HistoryDetailsModel> items;
    public final HistoryDetailListener listener;
    /**
     * Read only inside the ViewHolder constructor, so changing it afterwards does not restyle
     * holders that already exist.
     */
    public boolean isDoctor;

    public interface HistoryDetailListener {

    }

    public HistoryDetailAdapter(Context context, boolean isDoc, ArrayList<HistoryDetailsModel> arrayList,String created_at, HistoryDetailListener listener) {
        items = arrayList;
        this.context = context;
        this.listener = listener;
        isDoctor = isDoc;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        HistoryDetailsModel item = items.get(position);
        viewHolder.titleTv.setText(item.testSeverity);
        
        String formattedDate = AppUiHelper.formatDateTime(item.dateTest);
        viewHolder.dateOfScoreTv.setText(formattedDate);
        
        ScoreModel scoreModel = item.scoreModel;
        // The score is shown with two decimals and the max as a "/max" suffix: currentScore 7.5
        // with maxScore 21 gives "7.50" and "/21".
        double score = scoreModel.currentScore;
        String max = "/"+ scoreModel.maxScore;
        String scoreStr = new DecimalFormat("0.00").format(score);
        // texts and styledTexts are filled in matching order: the score text with the accent style
        // first, and the max suffix with the black style second.
        String[] texts = {scoreStr,max};

        StyledText styledText = new StyledText();
        ArrayList<StyledText> styledTexts = new ArrayList<>();

        // Styles are rebuilt with font and size lookups on every bind, and the holder's colours
        // come from its bound resources.
        StyledText scoreStTxt = new StyledText(viewHolder.accentColor, ResourcesCompat.getFont(context, R.font.roboto_medium), context.getResources().getDimensionPixelSize(R.dimen.dimen_18sp));
        styledTexts.add(scoreStTxt);

        StyledText scoreStBackTxt = new StyledText(viewHolder.blackColor, ResourcesCompat.getFont(context,R.font.roboto_light), context.getResources().getDimensionPixelSize(R.dimen.dimen_12sp));
        styledTexts.add(scoreStBackTxt);


        CharSequence finalText = styledText.buildSpannedText(texts,styledTexts);

        viewHolder.scoreSymptomTv.setText(finalText);

        Timber.i("MOOD%s", item.toString());

        // A moodTag of 0 hides both mood views; any other value shows them, even if the switch
        // below has no case for it.
        if (item.moodTag == 0) {
            viewHolder.testMoodImg.setVisibility(View.GONE);
            viewHolder.testMoodName.setVisibility(View.GONE);
        } else {
            viewHolder.testMoodImg.setVisibility(View.VISIBLE);
            viewHolder.testMoodName.setVisibility(View.VISIBLE);
        }
        // For a nonzero tag outside 1 to 9, the default branch sets nothing, so the recycled
        // holder keeps whichever image and label it showed last.
        switch (item.moodTag) {
            case 1:
                viewHolder.testMoodImg.setImageResource(2131231250);
                viewHolder.testMoodName.setText(R.string.txt_happy);
                break;
            case 2:
                viewHolder.testMoodImg.setImageResource(2131230896);
                viewHolder.testMoodName.setText(R.string.txt_calm);
                break;
            case 3:
                viewHolder.testMoodImg.setImageResource(2131230947);
                viewHolder.testMoodName.setText(R.string.txt_excited);
                break;
            case 4:
                viewHolder.testMoodImg.setImageResource(2131231426);
                viewHolder.testMoodName.setText(R.string.txt_sad);
                break;
            case 5:
                viewHolder.testMoodImg.setImageResource(2131231445);
                viewHolder.testMoodName.setText(R.string.txt_anxious);
                Timber.i(">>>>>>txt_anxious>>");
                break;
            case 6:
                viewHolder.testMoodImg.setImageResource(2131230843);
                viewHolder.testMoodName.setText(R.string.txt_angry);
                break;
            case 7:
                viewHolder.testMoodImg.setImageResource(2131230881);
                viewHolder.testMoodName.setText(R.string.txt_bored);
                Timber.i(">>>>>>txt_bored>>");
                break;
            case 8:
                viewHolder.testMoodImg.setImageResource(2131231202);
                viewHolder.testMoodName.setText(R.string.txt_frustrated);
                break;
            case 9:
                viewHolder.testMoodImg.setImageResource(2131230953);
                viewHolder.testMoodName.setText(R.string.txt_fearful);
                Timber.i(">>>>>>FEARFUL>>");
                break;
            default:
                break;
        }

        // The position is captured when the row is bound; a row moved later without being rebound
        // keeps its old position in the listener.
        viewHolder.itemView.setOnClickListener(new HistoryDetailClickListener(this, position));

        View view = viewHolder.itemView;

        // Zoom-in animation from the centre of the item
        ScaleAnimation scale =  new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Runs on every bind, including when a row is rebound after scrolling back into view, so
        // each time it grows from zero size to full over 1000 ms.
        scale.setDuration(1000);
        view.startAnimation(scale);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_history_details_category, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Non-static inner class so the constructor can read the adapter's isDoctor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_symptom_test_risk)
        public AppCompatTextView titleTv;
        @BindView(R.id.score_history_category)
        public AppCompatTextView scoreSymptomTv;
        @BindView(R.id.date_category_history_tv)
        public AppCompatTextView dateOfScoreTv;
        @BindView(R.id.test_mood_name)
        public AppCompatTextView testMoodName;
        @BindView(R.id.img_test_mood)
        public AppCompatImageView testMoodImg;
        @BindView(R.id.card_view)
        public CardView cardViewBck;
        @BindColor(R.color.color_black)
        public int blackColor;
        @BindColor(R.color.accentPinkColor)
        public int accentColor;
        /**
         * Colour for the title text, chosen once per holder from isDoctor.
         */
        public int titleColor;


        public ViewHolder(View view) {
            super(view);
            // Must run before cardViewBck and titleTv are used below; until then they are null.
            ButterKnife.bind(this, view);
            if (isDoctor) {
                titleColor = view.getContext().getResources().getColor(R.color.doc_grad_end_color);
                cardViewBck.setCardBackgroundColor(view.getContext().getResources().getColor(R.color.color_white));
            } else {
                titleColor = view.getContext().getResources().getColor(R.color.primaryDarkColor);
                cardViewBck.setCardBackgroundColor(view.getContext().getResources().getColor(R.color.primaryLightestColor));
            }
            titleTv.setTextColor(titleColor);
        }
    }
}
