/*
 * Collects the copy-to-weekdays choices from the bottom sheet's checkboxes, publishes them through
 * the edit-time view model's LiveData and then closes the sheet.
 */
package app.clinic.edittime;

import timber.log.Timber;

import android.view.View;

import com.fenmelia.drmind.model.CopyToWeekDaysModel;
import com.fenmelia.drmind.model.EditTimeViewModel;

import java.util.ArrayList;

public final class CopyValuesClickListener implements View.OnClickListener {
    public final CopyToWeekDaysBottomSheet bottomSheet;
    public final EditTimeViewModel viewModel;

    @Override
    public final void onClick(View view) {
        CopyToWeekDaysBottomSheet bottomSheet = this.bottomSheet;
        EditTimeViewModel editTimeViewModel = this.viewModel;
        // A fresh list replaces the sheet's field on each click, so earlier results are never
        // added to. It always holds five entries, day indices 0 to 4 for Monday to Friday, each
        // paired with its checkbox state.
        bottomSheet.weekDayModels = new ArrayList<>();
        bottomSheet.weekDayModels.add(new CopyToWeekDaysModel(0, bottomSheet.binding.monday.isChecked()));
        bottomSheet.weekDayModels.add(new CopyToWeekDaysModel(1, bottomSheet.binding.tuesday.isChecked()));
        bottomSheet.weekDayModels.add(new CopyToWeekDaysModel(2, bottomSheet.binding.wednesday.isChecked()));
        bottomSheet.weekDayModels.add(new CopyToWeekDaysModel(3, bottomSheet.binding.thursday.isChecked()));
        bottomSheet.weekDayModels.add(new CopyToWeekDaysModel(4, bottomSheet.binding.friday.isChecked()));
        ArrayList<CopyToWeekDaysModel> copyValues = bottomSheet.weekDayModels;
        Timber.i("setCopyValues");
        // postValue hands the list to the main thread later, so observers see it after this click
        // returns and after dismiss has been requested.
        editTimeViewModel.copyToWeekDaysLiveData.postValue(copyValues);
        bottomSheet.dismiss();
    }

    public CopyValuesClickListener(CopyToWeekDaysBottomSheet copyToWeekDaysBottomSheet, EditTimeViewModel editTimeViewModel) {
        bottomSheet = copyToWeekDaysBottomSheet;
        viewModel = editTimeViewModel;
    }
}
