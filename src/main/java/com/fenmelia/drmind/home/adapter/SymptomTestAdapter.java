/*
 * Shows a list of SymptomTestModel entries in one of two row designs chosen by isCardStyle: a
 * tinted card with a coming-soon image, or a plainer row with a coming-soon label that shows at
 * most six entries. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts to that same holder type, so both must read the same final flag. Each
 * bind fills the text and status badge and stores image settings on the holder. It then posts a
 * delayed image-loader runnable built from the holder and attaches a click listener built from the
 * adapter, position and holder.
 */
package com.fenmelia.drmind.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenmelia.drmind.R;

import app.home.image.SymptomTestClickListener;
import app.home.image.SymptomTestImageLoader;
import app.home.image.SymptomTestTwoClickListener;
import app.home.image.SymptomTestTwoImageLoader;
import app.home.listener.OnCategoryClickListener;
import app.home.model.SymptomTestModel;
import app.ui.image.ImageConfig;
import app.ui.image.ThumbnailRequestData;

import java.util.List;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class SymptomTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's lifetime; it alone decides the layout, holder type and item count,
     * since viewType is never consulted.
     */
    public final boolean isCardStyle;
    public final List<SymptomTestModel> items;
    public final OnCategoryClickListener listener;
    public Context context;
    /**
     * Read only in ViewHolder's constructor, so each card holder keeps the colors that were
     * current when it was created.
     */
    public int cardColor, textColor;

    public SymptomTestAdapter(
            Context context,
            List<SymptomTestModel> items,
            boolean isCardStyle,
            int cardColor,
            int textColor,
            OnCategoryClickListener listener
    ) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.isCardStyle = isCardStyle;
        this.cardColor = cardColor;
        this.textColor = textColor;
    }

    @Override
    public int getItemCount() {
        // Card style shows every item; the other style caps the count, so 10 items give 6 rows and
        // 4 items give 4.
        if (isCardStyle) {
            return items.size();
        } else {
            return Math.min(items.size(), 6);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isCardStyle) {
            ViewHolder viewHolder = (ViewHolder) holder;
            SymptomTestModel symptom = items.get(position);
            viewHolder.symptom = symptom;
            viewHolder.symptomTitle.setText(symptom.getShortTitle());
            viewHolder.symptomTestDetail.setText(symptom.getDescription());
            // A null or empty model color falls back to the "#ffffff" string, and the result is
            // kept on the holder.
            viewHolder.fallbackColor = symptom.getColor() != null && !symptom.getColor().isEmpty() ? symptom.getColor()
                    : "#ffffff";
            // Status 0 shows the coming-soon badge; any other status hides it with INVISIBLE,
            // which keeps its space in the layout so rows do not shift.
            if (symptom.getStatus() == 0) {
                viewHolder.comingSoonImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.comingSoonImg.setVisibility(View.INVISIBLE);
            }
            // Both styles build the same fade settings; they are stored on the holder inside a
            // ThumbnailRequestData, alongside a 300 ms cross-fade factory.
            ImageConfig config = new ImageConfig.Builder()
                    .setDuration(500)
                    .setStartAlpha(0.7f)
                    .setEndAlpha(0.6f)
                    .setRepeatCount(0)
                    .setCrossFade(true)
                    .build();
            viewHolder.requestOptions = new ThumbnailRequestData();
            viewHolder.requestOptions.setImageConfig(config);
            viewHolder.transformation = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            // Each bind creates a new Handler and posts a SymptomTestImageLoader built from this
            // holder to run 50 ms later, after the holder fields above have been set.
            viewHolder.handler = new Handler();
            viewHolder.updateRunnable = new SymptomTestImageLoader(viewHolder);
            viewHolder.handler.postDelayed(viewHolder.updateRunnable, 50);
            // The listener receives the position at bind time together with the holder and this
            // adapter.
            viewHolder.itemView.setOnClickListener(new SymptomTestClickListener(this, position, holder));
        } else {
            SymptomTestTwoViewHolder viewHolder = (SymptomTestTwoViewHolder) holder;
            SymptomTestModel symptom = items.get(position);
            viewHolder.symptom = symptom;
            viewHolder.symptomTitle.setText(symptom.getShortTitle());
            viewHolder.symptomTestDetail.setText(symptom.getDescription());
            if (symptom.getStatus() == 0) {
                viewHolder.comingSoonTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.comingSoonTv.setVisibility(View.INVISIBLE);
            }
            ImageConfig config = new ImageConfig.Builder().setDuration(500).setStartAlpha(0.7f)
                    .setEndAlpha(0.6f).setRepeatCount(0).setCrossFade(true).build();
            viewHolder.requestOptions = new ThumbnailRequestData();
            viewHolder.requestOptions.setImageConfig(config);
            // Unlike the card branch, this style paints the icon background with the model color
            // right away; Color.parseColor throws IllegalArgumentException if the string is not a
            // color it can parse.
            viewHolder.fallbackColor = viewHolder.symptom.getColor() != null && !viewHolder.symptom.getColor().isEmpty()
                    ? viewHolder.symptom.getColor() : "#ffffff";
            viewHolder.symptomTestIconImage.setBackgroundColor(Color.parseColor(viewHolder.fallbackColor));
            viewHolder.transformation = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            viewHolder.handler = new Handler();
            viewHolder.updateRunnable = new SymptomTestTwoImageLoader(viewHolder);
            viewHolder.handler.postDelayed(viewHolder.updateRunnable, 50);
            viewHolder.itemView.setOnClickListener(new SymptomTestTwoClickListener(this, position, holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isCardStyle) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so the row's layout params are resolved against it.
            View view = LayoutInflater.from(context).inflate(R.layout.item_symptom_test, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_symptom_test_two, parent, false);
            return new SymptomTestTwoViewHolder(view);
        }
    }

    /**
     * Holder for the card style; it is an inner class because its constructor reads the adapter's
     * cardColor and textColor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final SymptomTestAdapter adapter = SymptomTestAdapter.this;

        @BindView(R.id.tv_symptom_title)
        public AppCompatTextView symptomTitle;

        @BindView(R.id.tv_symptom_test_detail)
        public AppCompatTextView symptomTestDetail;

        @BindView(R.id.img_symptom_test)
        public ShapeableImageView symptomTestIconImage;

        @BindView(R.id.img_coming_soon)
        public AppCompatImageView comingSoonImg;

        @BindView(R.id.layout_popular_view)
        public CardView cardViewShowAllPopular;

        public SymptomTestModel symptom;
        public String fallbackColor;
        public DrawableCrossFadeFactory transformation;
        public ThumbnailRequestData requestOptions;
        public int counter = 0;
        public Handler handler;
        public Runnable updateRunnable;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind must run before any @BindView field is used below, otherwise those
            // fields are still null.
            ButterKnife.bind(this, view);
            float corner = view.getContext().getResources().getDimension(R.dimen._10dp);

            // Rebuilds the shape model with every corner set to the _10dp dimension, keeping the
            // image's other shape settings.
            symptomTestIconImage.setShapeAppearanceModel(
                    symptomTestIconImage.getShapeAppearanceModel()
                            .toBuilder()
                            .setAllCorners(0, corner)
                            .build()
            );

            cardViewShowAllPopular.setCardBackgroundColor(cardColor);
            symptomTitle.setTextColor(textColor);
            symptomTestIconImage.setBackgroundColor(cardColor);
        }
    }

    /**
     * Holder for the non-card style; unlike ViewHolder it takes no adapter colors, and its icon
     * background is set per item during binding.
     */
    public class SymptomTestTwoViewHolder extends RecyclerView.ViewHolder {
        public final SymptomTestAdapter adapter = SymptomTestAdapter.this;
        public SymptomTestModel symptom;
        public String fallbackColor;
        public DrawableCrossFadeFactory transformation;
        public ThumbnailRequestData requestOptions;

        @BindView(R.id.tv_symptom_title)
        public AppCompatTextView symptomTitle;

        @BindView(R.id.tv_symptom_test_detail)
        public AppCompatTextView symptomTestDetail;

        @BindView(R.id.img_symptom_test)
        public ShapeableImageView symptomTestIconImage;

        @BindView(R.id.tv_coming_soon)
        public AppCompatTextView comingSoonTv;

        public int counter = 0;
        public Handler handler;
        public Runnable updateRunnable;

        public SymptomTestTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            float corner = itemView.getContext().getResources().getDimension(R.dimen._10dp);
            symptomTestIconImage.setShapeAppearanceModel(
                    symptomTestIconImage.getShapeAppearanceModel()
                            .toBuilder()
                            .setAllCorners(0, corner)
                            .build()
            );
        }
    }

}
