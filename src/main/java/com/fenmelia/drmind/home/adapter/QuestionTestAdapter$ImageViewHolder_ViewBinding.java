/*
 * Attaches a QuestionTestAdapter.ImageViewHolder to its row. It finds the required option_img view
 * as an AppCompatImageView and the option_img_layout view without a cast, then loads the selected
 * and unselected background drawables from the row's context. unbind clears the target and the two
 * view fields, leaving the drawables in place, and throws if run twice.
 */
package com.fenmelia.drmind.home.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;

public class QuestionTestAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    public QuestionTestAdapter.ImageViewHolder target;

    public QuestionTestAdapter$ImageViewHolder_ViewBinding(
        QuestionTestAdapter.ImageViewHolder target, View source) {
        this.target = target;

        target.ansOptionImg = Utils.castView(Utils.findRequiredView(source, R.id.option_img, "field 'ansOptionImg'"), R.id.option_img, "field 'ansOptionImg'", AppCompatImageView.class);
        // No cast is needed because the field is declared as a plain View.
        target.optionImageLayout = Utils.findRequiredView(source, R.id.option_img_layout, "field 'optionImageLayout'");

        Context context = source.getContext();
        target.optionImageSelect = ContextCompat.getDrawable(context, R.drawable.option_img_select);
        target.optionImageUnSelect = ContextCompat.getDrawable(context, R.drawable.option_img_unselect);
    }

    @Override
    public void unbind() {
        QuestionTestAdapter.ImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ansOptionImg = null;
        target.optionImageLayout = null;
    }
}
