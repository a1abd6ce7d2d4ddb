/*
 * Shows symptom categories either as a full list or as a strip of at most six items, chosen once
 * by the showAll flag given to the constructor. onCreateViewHolder and onBindViewHolder both
 * branch on that flag, so each holder type only meets its own branch. Binding sets the title and a
 * background colour string and builds an ImageConfig and a cross-fade. It then posts an image
 * loader to a Handler 50 ms later, and clicks go to a SymptomClickListener that holds this adapter
 * and the position.
 */
package com.fenmelia.drmind.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenmelia.drmind.R;
import com.fenmelia.drmind.home.model.SymptomModel;

import app.home.image.SymptomClickListener;
import app.home.image.ShowAllImageLoader;
import app.home.image.SymptomImageLoader;
import app.home.listener.OnCategoryClickListener;
import app.ui.image.ImageConfig;
import app.ui.image.ThumbnailRequestData;

import java.util.List;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Holders are inner rather than static classes: each reads cardColor and titleColor from this
 * adapter when it is built, so changing those fields affects only holders created afterwards.
 */
public class SymptomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public final List<SymptomModel> symptoms;
    public final OnCategoryClickListener listener;
    /**
     * Fixed at construction; true selects the show-all layout and holder type and lifts the
     * six-item cap.
     */
    public final boolean showAll;
    /**
     * Colour ints applied to each card, and to the title in show-all rows, inside the holder
     * constructors rather than in onBindViewHolder.
     */
    public int cardColor, titleColor;

    public SymptomAdapter(Context context, List<SymptomModel> symptoms, boolean show,
    int cardColor, int titleColor, OnCategoryClickListener listener)
    {
        this.context = context;
        this.listener = listener;
        this.symptoms = symptoms;
        this.showAll = show;
        this.cardColor = cardColor;
        this.titleColor = titleColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // viewType is ignored and the flag alone picks the layout, so every holder from one
        // adapter has the same class and the casts in onBindViewHolder hold.
        return showAll ? new ShowAllViewHolder(LayoutInflater.from(context).inflate(R.layout.item_symptom_show_all, parent, false)) :
                new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_symptom_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (showAll)
        {
            ShowAllViewHolder vh = (ShowAllViewHolder) holder;
            vh.model = symptoms.get(position);
            // A null or empty model colour becomes "#ffffff", which is stored on the holder rather
            // than applied to a view here.
            vh.backgroundColor = vh.model.getColor() != null && !vh.model.getColor().isEmpty() ?
                    vh.model.getColor() : "#ffffff";
            vh.symptomTitle.setText(vh.model.getTitle());

            // Show-all rows use 1300 ms, and the compact rows below use 1800 ms with the other
            // settings equal.
            ImageConfig options = new ImageConfig.Builder()
                    .setDuration(1300L)
                    .setBaseAlpha(.7f)
                    .setHighlightAlpha(0.6f)
                    .setDirection(0)
                    .setAutoStart(true)
                    .build();

            // A fresh ThumbnailRequestData and cross-fade are made on every bind, so a recycled
            // holder never keeps the previous item's settings.
            vh.animator = new ThumbnailRequestData();
            vh.animator.setImageConfig(options);

            vh.transition = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

            // Loads the image shortly after binding
            vh.handler = new Handler();
            // ShowAllImageLoader receives the whole holder and runs about 50 ms later on the
            // binding thread's Looper; the Handler and the Runnable both stay on the holder.
            vh.handler.postDelayed(vh.runnable = new ShowAllImageLoader(vh), 50);
        } else
        {
            ViewHolder vh = (ViewHolder) holder;
            vh.model = symptoms.get(position);

            // Position 0 shows the start spacer, and position 5, the last of at most six items,
            // shows the end spacer, which pads both ends of the strip. Every other position hides
            // both, which also resets recycled holders.
            if (position == 0)
            {
                vh.symptomSpaceStart.setVisibility(View.VISIBLE);
                vh.symptomSpaceEnd.setVisibility(View.GONE);
            } else if (position == 5)
            {
                vh.symptomSpaceEnd.setVisibility(View.VISIBLE);
                vh.symptomSpaceStart.setVisibility(View.GONE);
            } else
            {
                vh.symptomSpaceStart.setVisibility(View.GONE);
                vh.symptomSpaceEnd.setVisibility(View.GONE);
            }

            vh.symptomTitle.setText(vh.model.getTitle());

            vh.backgroundColor = vh.model.getColor() != null && !vh.model.getColor().isEmpty() ?
                    vh.model.getColor() : "#ffffff";

            ImageConfig options = new ImageConfig.Builder()
                    .setDuration(1800L)
                    .setBaseAlpha(.7f)
                    .setHighlightAlpha(0.6f)
                    .setDirection(0)
                    .setAutoStart(true)
                    .build();

            vh.animator = new ThumbnailRequestData();
            vh.animator.setImageConfig(options);

            vh.transition = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

            // Loads the image shortly after binding
            vh.handler = new Handler();
            // The compact row uses SymptomImageLoader, posted the same way as above.
            vh.handler.postDelayed(vh.runnable = new SymptomImageLoader(vh), 50);
        }

        // A new listener on each bind captures the position as it was at bind time.
        holder.itemView.setOnClickListener(new SymptomClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // For example, 10 symptoms give 10 rows in show-all mode but min(10, 6) = 6 otherwise, and
        // 4 symptoms give 4 either way.
        return showAll ? symptoms.size() : Math.min(symptoms.size(), 6);
    }

    public class ShowAllViewHolder extends RecyclerView.ViewHolder
    {
        public final SymptomAdapter adapter = SymptomAdapter.this;
        public Handler handler;
        public Runnable runnable;
        public int position = 0;
        @BindView(R.id.tv_symptom_title) public AppCompatTextView symptomTitle;
        @BindView(R.id.img_symptom_show_all) public ShapeableImageView symptomIconImage;
        @BindView(R.id.layout_popular_view) public CardView cardViewSymptom;
        public ThumbnailRequestData animator;
        public DrawableCrossFadeFactory transition;
        public String backgroundColor;
        public SymptomModel model;

        public ShowAllViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            float corner = itemView.getContext().getResources().getDimension(R.dimen._10dp);
            cardViewSymptom.setCardBackgroundColor(cardColor);
            symptomTitle.setTextColor(titleColor);

            // Sets two corners of the icon to the 10dp size
            ShapeAppearanceModel.Builder builder = symptomIconImage.getShapeAppearanceModel().toBuilder();
            // Corner family 0 is CornerFamily.ROUNDED; only the top two corners get the 10dp
            // radius, and the bottom stays square.
            builder.setTopRightCorner(0, corner);
            builder.setTopLeftCorner(0, corner);
            symptomIconImage.setShapeAppearanceModel(builder.build());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public final SymptomAdapter adapter = SymptomAdapter.this;
        public Handler handler;
        public Runnable runnable;
        public int position = 0;
        @BindView(R.id.tv_symptom_title) public AppCompatTextView symptomTitle;
        @BindView(R.id.symptom_space_start) public Space symptomSpaceStart;
        @BindView(R.id.symptom_space_end) public Space symptomSpaceEnd;
        @BindView(R.id.img_symptom) public ShapeableImageView symptomIconImage;
        @BindView(R.id.card_symptom) public CardView symptomCardView;
        public ThumbnailRequestData animator;
        public DrawableCrossFadeFactory transition;
        public String backgroundColor;
        public SymptomModel model;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            float corner = itemView.getContext().getResources().getDimension(R.dimen._10dp);
            symptomCardView.setCardBackgroundColor(cardColor);
            ShapeAppearanceModel.Builder builder = symptomIconImage.getShapeAppearanceModel().toBuilder();
            // The compact icon rounds all four corners, unlike the show-all icon's top two, and
            // its title colour is not set here.
            builder.setAllCorners(0, corner);
            symptomIconImage.setShapeAppearanceModel(builder.build());
        }
    }

}
