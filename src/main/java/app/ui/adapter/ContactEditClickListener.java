/*
 * Reports a tap on a contact card to the owning ContactInfoAdapter's listener, passing the
 * position and contact text captured when the row was bound.
 */
package app.ui.adapter;

import android.view.View;

public class ContactEditClickListener implements View.OnClickListener {
  public final ContactInfoAdapter.ContactViewHolder viewHolder;
  public final int position;
  public final String contact;

  public ContactEditClickListener(ContactInfoAdapter.ContactViewHolder viewHolder, int position, String contact) {
    this.viewHolder = viewHolder;
    this.position = position;
    this.contact = contact;
  }

  @Override public void onClick(View v) {
    viewHolder.adapter.listener.onEdit(position, contact);
  }
}
