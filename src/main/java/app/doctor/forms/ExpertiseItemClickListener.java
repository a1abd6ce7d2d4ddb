/*
 * Handles a tap on an expertise search suggestion in the expertise-choosing fragment. The tapped
 * item's id marks every matching entry of allExpertise as selected. The item is added to
 * selectedExpertise only when no entry with that id is there yet. The search field is cleared and
 * the keyboard hidden.
 */
package app.doctor.forms;

import timber.log.Timber;

import android.view.View;
import android.widget.AdapterView;

import app.model.ExpertiseModel;
import app.ui.AppUiHelper;
import com.fenmelia.drmind.walkthrough.doctor.views.ChooseExpertiseFragment;

public final class ExpertiseItemClickListener implements AdapterView.OnItemClickListener {
  public final ChooseExpertiseFragment fragment;

  public ExpertiseItemClickListener(ChooseExpertiseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
    ChooseExpertiseFragment fragment = this.fragment;
    boolean added = false;
    // With an empty allExpertise list, the tap only hides the keyboard.
    if (fragment.allExpertise.size() > 0) {
      ExpertiseModel expertiseModel = fragment.suggestionAdapter.getItem(i);
      if (expertiseModel != null) {
        Timber.i("expertiseModelSearched %s", expertiseModel.toString());

        fragment.binding.searchInput.setText("");

        // Mark the matching items in All Expertise List as selected
        int id = expertiseModel.getId();
        // Every entry with the same id is marked, not just the first.
        for (ExpertiseModel input : fragment.allExpertise) {
          if (input.getId() == id) {
            input.selected = true;
          }
        }

        // Check if item already exists in All Selected Expertise List
        for (ExpertiseModel input : fragment.selectedExpertise) {
          if (input.getId() == id) {
            added = true;
            break;
          }
        }

        // If not added in selectedList , add it , update the adapter
        if (!added) {
          expertiseModel.selected = true;
          fragment.selectedExpertise.add(expertiseModel);
          fragment.expertiseAdapter.notifyDataSetChanged();
        }
      }
    }

    AppUiHelper.hideKeyboard(fragment.getActivity());
  }
}
