/*
 * Shows the answer options of one question as either text rows or image tiles, depending on the
 * question's option type. getItemViewType maps option types 3 and 4 to view type 2 and every other
 * type to 1. onCreateViewHolder inflates item_option_image or item_option_text to match, and
 * onBindViewHolder fills the row from the OptionModel at that position. Every tap calls
 * toggleSelection(position, optionType) on the listener, which must be a
 * ViewPagerTwoQAAdapter.MyViewHolder because of the cast. Selection state lives in each
 * OptionModel's isSelected and is only read here.
 */
package com.fenmelia.drmind.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.OptionModel;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenmelia.drmind.R;

import timber.log.Timber;

import java.util.ArrayList;

public class QuestionTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed for the adapter's life, so every row shares one view type and every text row shares
     * one control style.
     */
    public final int optionType;
    public final ArrayList<OptionModel> options;
    public final OptionSelectListener listener;
    /**
     * A value of 0 selects the standard highlight color for chosen text options; any other value
     * selects the doctor color.
     */
    public final int userRole;

    public QuestionTestAdapter(final Context context, RecyclerView recyclerView, final ArrayList<OptionModel> options, int optionType, OptionSelectListener listener, int userRole) {

        this.options = options;
        this.optionType = optionType;
        this.listener = listener;
        this.userRole = userRole;
        Timber.i("optionType %s", optionType);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type since it depends only on optionType: for example, optionType 3
        // gives image rows, and optionType 2 gives text rows with check boxes.
        if (optionType == 4 ||
            optionType == 3)
            return 2;
        else return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        Timber.i("holderView Type %s", holder.getItemViewType());

        switch (holder.getItemViewType()) {
            case 1: //TEXT
                TextViewHolder txtHolder = (TextViewHolder) holder;
                txtHolder.bind(options.get(position), position, userRole);
                // The listener captures the position from this bind, and this adapter never
                // changes isSelected itself, so a tap shows only after the model changes and the
                // row is bound again.
                txtHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ViewPagerTwoQAAdapter.MyViewHolder) listener).toggleSelection(position, optionType);
                    }
                });
                break;

            case 2: //IMAGE
                final OptionModel optionModel = options.get(position);
                ImageViewHolder imgHolder = (ImageViewHolder) holder;
                // An image option's value is the address of its picture.
                Glide.with(imgHolder.itemView).load(optionModel.getAnsOption()).into(imgHolder.ansOptionImg);
                Timber.i("optionSel State %s", optionModel.isSelected + "POS : " + position);

                // The background changes with selection. Both branches run, so recycled rows
                // never keep the old state.
                if (optionModel.isSelected) {
                    imgHolder.optionImageLayout.setBackground(imgHolder.optionImageSelect);
                } else {
                    imgHolder.optionImageLayout.setBackground(imgHolder.optionImageUnSelect);
                }
                imgHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ViewPagerTwoQAAdapter.MyViewHolder) listener).toggleSelection(position, optionType);
                    }
                });
                break;

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //here we are checking for viewType and inflate the layout xml depending on the viewType
        Timber.i("viewType %s", viewType);

        RecyclerView.ViewHolder symView;

        switch (viewType) {
            case 1: //text
                // The text holder receives optionType at creation so it picks a check box or radio
                // button once, rather than on every bind.
                symView = new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_text, parent, false), optionType);
                break;

            case 2: //image
                symView = new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_image, parent, false));
                break;

            // getItemViewType returns only 1 or 2, so this branch is not reached.
            default:
                symView = null;

        }

        return symView;

    }

    /**
     * Receives the tapped position and the adapter's option type.
     */
    public interface OptionSelectListener { void toggleSelection(int position, int type); }

    /**
     * Holds one text option; its control kind is fixed by the constructor, and bind sets the
     * checked state and colors from the option's isSelected and the user role.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ans_option_tv)
        public AppCompatTextView ansOptionTextView;
        @BindView(R.id.radio_answer_btn)
        public RadioButton radioButtonAnswerBtn;
        @BindView(R.id.check_answer_btn)
        public MaterialCheckBox checkBoxAnswerBtn;
        @BindView(R.id.layout_text_selection)
        public MaterialCardView text_layout;
        @BindColor(R.color.primaryMidColor)
        public int selectedViewColor;
        @BindColor(R.color.secondaryLighterColor)
        public int unSelectedViewColor;
        @BindColor(R.color.doc_grad_end_color)
        public int selectedViewDoctorColor;
        @BindColor(R.color.grey)
        public int unSelectedTextColor;
        @BindColor(R.color.color_white)
        public int selectedTextColor;

        /**
         * Selected card color picked by the latest bind for a selected option.
         */
        public int currentColor;
        public boolean isCheckBoxMode;

        public TextViewHolder(View view, int optionType) {
            super(view);
            ButterKnife.bind(this, view);

            // The controls can't take focus or clicks, so a tap reaches the itemView listener and
            // their checked state follows only the model.
            radioButtonAnswerBtn.setFocusable(false);
            radioButtonAnswerBtn.setClickable(false);
            checkBoxAnswerBtn.setFocusable(false);
            checkBoxAnswerBtn.setClickable(false);

            // optionType 2 shows a check box; every other type shows a radio button.
            if (optionType == 2) {
                checkBoxAnswerBtn.setVisibility(View.VISIBLE);
                radioButtonAnswerBtn.setVisibility(View.GONE);
                isCheckBoxMode = true;
            } else {
                checkBoxAnswerBtn.setVisibility(View.GONE);
                radioButtonAnswerBtn.setVisibility(View.VISIBLE);
                isCheckBoxMode = false;
            }

        }

        void bind(OptionModel option, int position, int userRole) {
            ansOptionTextView.setText(option.getAnsOption());
            Timber.i("TXT optionSel State %s", option.isSelected + "POS : " + position);
            boolean selected = option.isSelected;

            if (isCheckBoxMode) {
                checkBoxAnswerBtn.setChecked(selected);
            } else radioButtonAnswerBtn.setChecked(selected);

            // For a selected option with userRole 0 the card gets selectedViewColor, and for any
            // other role it gets selectedViewDoctorColor; the text turns selectedTextColor.
            // Unselected rows reset both colors, so recycled rows lose earlier highlighting.
            if (selected) {
                if (userRole == 0) {
                    currentColor = selectedViewColor;
                } else {
                    currentColor = selectedViewDoctorColor;
                }
                text_layout.setCardBackgroundColor(currentColor);
                ansOptionTextView.setTextColor(selectedTextColor);
            } else {
                text_layout.setCardBackgroundColor(unSelectedViewColor);
                ansOptionTextView.setTextColor(unSelectedTextColor);
            }

        }
    }

    /**
     * Holds one image option; onBindViewHolder sets one of its two drawables as the layout
     * background according to isSelected.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.option_img)
        public AppCompatImageView ansOptionImg;
        @BindView(R.id.option_img_layout)
        public View optionImageLayout;
        @BindDrawable(R.drawable.option_img_select)
        public Drawable optionImageSelect;
        @BindDrawable(R.drawable.option_img_unselect)
        public Drawable optionImageUnSelect;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
