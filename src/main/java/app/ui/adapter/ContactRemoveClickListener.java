package app.ui.adapter;

import android.view.View;

/**
 * Reports a remove tap for the position captured when the row was bound.
 */
public class ContactRemoveClickListener implements View.OnClickListener {
  public final ContactInfoAdapter.ContactViewHolder viewHolder;
  public final int position;

  public ContactRemoveClickListener(ContactInfoAdapter.ContactViewHolder viewHolder, int position) {
    this.viewHolder = viewHolder;
    this.position = position;
  }

  @Override public void onClick(View v) {
    viewHolder.adapter.listener.onRemove(position);
  }
}
