/*
 * Shows symptom test entries as rows with two labels. onCreateViewHolder inflates the row layout,
 * looks up the arrow image and both text views, and wraps them with the root in a TwoLabelBinding.
 * onBindViewHolder puts the symptom in labelOne and the test name in labelTwo. It also attaches a
 * SymptomClickListener holding this adapter and the position; on click that listener reads
 * presenter and symptoms from the adapter.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;

import app.api.model.SymptomTestResponse;
import app.ui.binding.TwoLabelBinding;
import app.account.callback.ProfileActionListener;

import java.util.ArrayList;

public class SymptomAdapter2 extends RecyclerView.Adapter {
  public ProfileActionListener presenter;
  /**
   * Held by reference; getItemCount and SymptomClickListener both read this list.
   */
  public ArrayList<SymptomTestResponse.SymptomTestData> symptoms;

  public SymptomAdapter2(Context context,
      ArrayList<SymptomTestResponse.SymptomTestData> symptomTests,
      ProfileActionListener profileActionListener) {
    this.presenter = profileActionListener;
    this.symptoms = symptomTests;
  }

  @Override
  public int getItemCount() {
    return symptoms.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SymptomViewHolder symptomViewHolder = (SymptomViewHolder) holder;
    // There is no empty check here; RecyclerView binds only positions below getItemCount.
    SymptomTestResponse.SymptomTestData symptom = symptoms.get(position);
    symptomViewHolder.binding.labelOne.setText(symptom.getSymptom());
    symptomViewHolder.binding.labelTwo.setText(symptom.getSymptomTest());
    symptomViewHolder.itemView.setOnClickListener(new SymptomClickListener(this, position));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_search_symptom_doc, parent, false);
    // Tracks which view is looked up, for the error message
    int missingId = R.id.img_right_arrow;
    AppCompatImageView imgRightArrow = (AppCompatImageView) itemView.findViewById(R.id.img_right_arrow);
    // Each lookup runs only if the previous one found its view, and missingId is moved forward
    // first. The exception therefore names the first id missing. For example, if the arrow is
    // found but tv_symptom_name is not, the message names tv_symptom_name.
    if (imgRightArrow != null) {
      missingId = R.id.tv_symptom_name;
      AppCompatTextView tvSymptomName = (AppCompatTextView) itemView.findViewById(R.id.tv_symptom_name);
      if (tvSymptomName != null) {
        missingId = R.id.tv_symptom_test;
        AppCompatTextView tvSymptomTest = (AppCompatTextView) itemView.findViewById(R.id.tv_symptom_test);
        if (tvSymptomTest != null) {
          // The root of the inflated layout must be a ConstraintLayout, otherwise this cast throws
          // ClassCastException.
          ConstraintLayout layout = (ConstraintLayout) itemView;
          TwoLabelBinding binding = new TwoLabelBinding(layout, imgRightArrow, tvSymptomName, tvSymptomTest);
          return new SymptomViewHolder(binding);
        }
      }
    }
    // getResourceName returns the full package:type/entry name of the id, which makes the message
    // identify the exact view.
    String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }


  public static class SymptomViewHolder extends RecyclerView.ViewHolder {
    public TwoLabelBinding binding;

    public SymptomViewHolder(TwoLabelBinding binding) {
      // binding.rootView becomes the holder's itemView, which onBindViewHolder uses for the click
      // listener.
      super(binding.rootView);
      this.binding = binding;
    }
  }

}
