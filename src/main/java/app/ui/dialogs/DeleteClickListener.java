package app.ui.dialogs;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
  public DeleteClickListener(DeleteHistoryDialogFragment fragment) {
    this.fragment = fragment;
  }

  public final DeleteHistoryDialogFragment fragment;

  @Override
  public final void onClick(View v) {
    // historyType is read at click time, so setStep gets the value the fragment holds then, before
    // dismiss().
    DeleteHistoryDialogFragment fragment = this.fragment;
    fragment.historyRepository.setStep(fragment.historyType);
    fragment.dismiss();
  }
}
