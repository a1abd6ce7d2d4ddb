/*
 * Binds three views of a ViewPagerTwoQAAdapter.MyViewHolder: the question text, the answer-option
 * list and the dictionary-chip list. unbind nulls them again. A missing or wrongly typed view in
 * the layout fails in the constructor, and a repeated unbind throws.
 */
package com.fenmelia.drmind.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmelia.drmind.R;

public class ViewPagerTwoQAAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public ViewPagerTwoQAAdapter.MyViewHolder target;

  public ViewPagerTwoQAAdapter$MyViewHolder_ViewBinding(ViewPagerTwoQAAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.questionTextView = Utils.castView(Utils.findRequiredView(
        source, R.id.tv_question, "field 'questionTextView'"), R.id.tv_question, "field 'questionTextView'", AppCompatTextView.class);
    target.recyclerViewQuestions = Utils.castView(Utils.findRequiredView(
        source, R.id.rv_options_tv, "field 'recyclerViewQuestions'"), R.id.rv_options_tv, "field 'recyclerViewQuestions'", RecyclerView.class);
    target.rvDictionary = Utils.castView(Utils.findRequiredView(
        source, R.id.rv_dictionary, "field 'rvDictionary'"), R.id.rv_dictionary, "field 'rvDictionary'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewPagerTwoQAAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the null check above.
    this.target = null;

    target.questionTextView = null;
    target.recyclerViewQuestions = null;
    target.rvDictionary = null;
  }
}
