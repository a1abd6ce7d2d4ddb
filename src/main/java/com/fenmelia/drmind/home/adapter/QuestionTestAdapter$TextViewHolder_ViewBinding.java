/*
 * Attaches a QuestionTestAdapter.TextViewHolder to its row. The constructor finds four required
 * views (answer text, radio button, check box and card) and casts each to its field's type. It
 * then resolves five colors from the row's context: card backgrounds for unselected, selected and
 * doctor-selected options, and text colors for unselected and selected. unbind clears the target
 * and the four view fields, keeping the int colors, and throws on a second call.
 */
package com.fenmelia.drmind.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenmelia.drmind.R;

public class QuestionTestAdapter$TextViewHolder_ViewBinding implements Unbinder {
    public QuestionTestAdapter.TextViewHolder target;

    public QuestionTestAdapter$TextViewHolder_ViewBinding(
        QuestionTestAdapter.TextViewHolder target, View source) {
        this.target = target;

        target.ansOptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.ans_option_tv, "field 'ansOptionTextView'"), R.id.ans_option_tv, "field 'ansOptionTextView'", AppCompatTextView.class);
        target.radioButtonAnswerBtn = Utils.castView(Utils.findRequiredView(source, R.id.radio_answer_btn, "field 'radioButtonAnswerBtn'"), R.id.radio_answer_btn, "field 'radioButtonAnswerBtn'", RadioButton.class);
        target.checkBoxAnswerBtn = Utils.castView(Utils.findRequiredView(source, R.id.check_answer_btn, "field 'checkBoxAnswerBtn'"), R.id.check_answer_btn, "field 'checkBoxAnswerBtn'", MaterialCheckBox.class);
        target.text_layout = Utils.castView(Utils.findRequiredView(source, R.id.layout_text_selection, "field 'text_layout'"), R.id.layout_text_selection, "field 'text_layout'", MaterialCardView.class);

        Context context = source.getContext();
        // Colors are read once here, so bind only assigns stored ints and does not touch resources
        // per row.
        target.unSelectedViewColor = ContextCompat.getColor(context, R.color.secondaryLighterColor);
        target.selectedViewColor = ContextCompat.getColor(context, R.color.primaryMidColor);
        target.selectedViewDoctorColor = ContextCompat.getColor(context, R.color.doc_grad_end_color);

        target.unSelectedTextColor = ContextCompat.getColor(context, R.color.grey);
        target.selectedTextColor = ContextCompat.getColor(context, R.color.color_white);
    }

    @Override
    public void unbind() {
        QuestionTestAdapter.TextViewHolder target = this.target;
        // The target is nulled before the fields are cleared, so any later unbind on this object
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ansOptionTextView = null;
        target.radioButtonAnswerBtn = null;
        target.checkBoxAnswerBtn = null;
        target.text_layout = null;
    }
}
