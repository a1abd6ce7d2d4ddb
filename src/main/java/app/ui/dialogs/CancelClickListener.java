package app.ui.dialogs;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
  public CancelClickListener(DeleteHistoryDialogFragment fragment) {
    this.fragment = fragment;
  }

  public final DeleteHistoryDialogFragment fragment;

  @Override
  public final void onClick(View v) {
    // Same steps as the cancel button: onHide first, then dismiss(). historyRepository must
    // be non-null here.
    DeleteHistoryDialogFragment fragment = this.fragment;
    fragment.historyRepository.onHide();
    fragment.dismiss();
  }
}
