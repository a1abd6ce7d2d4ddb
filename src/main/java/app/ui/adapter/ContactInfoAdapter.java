/*
 * Lists contact strings as cards in a RecyclerView, each with a remove icon and a tappable card.
 * Each bind attaches a ContactRemoveClickListener and a ContactEditClickListener that carry the
 * row index. These listeners reach OnContactActionListener through the view holder's adapter
 * field. The list is kept by reference, so changes made to it show after the adapter is notified.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;

import app.ui.binding.CardPreviewBinding;

import java.util.ArrayList;

public class ContactInfoAdapter extends RecyclerView.Adapter {
  public ArrayList<String> contacts;
  public OnContactActionListener listener;

  /**
   * onEdit receives the contact exactly as bound, which may be null or empty, while onRemove
   * receives only the index.
   */
  public interface OnContactActionListener {
    void onEdit(int position, String contact);

    void onRemove(int position);
  }

  public ContactInfoAdapter(ArrayList<String> contacts, OnContactActionListener listener) {
    this.contacts = contacts;
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return contacts.size();
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
    ContactViewHolder viewHolder = (ContactViewHolder) holder;
    // With an empty list nothing is bound.
    if (!contacts.isEmpty()) {
      String contact = contacts.get(i);
      // Both listeners fix the index i at bind time, so it stays accurate only until the list
      // changes and the rows are bound again.
      viewHolder.binding.iconImage.setOnClickListener(new ContactRemoveClickListener(viewHolder, i));
      // A null or empty contact skips setting the label.
      if (contact != null && !contact.isEmpty()) {
        viewHolder.binding.textLabel.setText(contact);
      }
      viewHolder.binding.cardView.setOnClickListener(new ContactEditClickListener(viewHolder, i, contact));
    }
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contact_info_et, viewGroup, false);
    ContactViewHolder viewHolder = new ContactViewHolder(CardPreviewBinding.bind(view));
    return viewHolder;
  }

  /**
   * Holds one card's binding. Because it is an inner class, it can expose the adapter that created
   * it.
   */
  public class ContactViewHolder extends RecyclerView.ViewHolder {
    public CardPreviewBinding binding;
    // owning adapter, reached by the click listeners
    public final ContactInfoAdapter adapter = ContactInfoAdapter.this;

    public ContactViewHolder(CardPreviewBinding viewBinding) {
      super(viewBinding.getRoot());
      this.binding = viewBinding;
    }
  }
}
