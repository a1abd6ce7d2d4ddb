package app.ui.dialogs;

import android.view.View;

public final class ClearAllClickListener implements View.OnClickListener {
  public ClearAllClickListener(DeleteHistoryDialogFragment fragment) {
    this.fragment = fragment;
  }

  public final DeleteHistoryDialogFragment fragment;

  @Override
  public final void onClick(View v) {
    // historyRepository must be set before the click, or calling onHide throws
    // NullPointerException and dismiss is never reached.
    DeleteHistoryDialogFragment fragment = this.fragment;
    fragment.historyRepository.onHide();
    fragment.dismiss();
  }
}
