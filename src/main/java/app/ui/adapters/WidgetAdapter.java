/*
 * Lists account widgets as cards with an icon and a label. onCreateViewHolder inflates the card
 * layout and builds a DualCardBinding from the root card and its image and text views.
 * onBindViewHolder sets the label and icon and attaches a WidgetClickListener holding the holder
 * and the widget model. That listener reaches back to this adapter through
 * WidgetViewHolder.getAdapter() to read listener, which needs the holder to be an inner class.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenmelia.drmind.R;

import app.ui.binding.DualCardBinding;
import app.account.model.AccountWidgetModel;

import java.util.ArrayList;

public class WidgetAdapter extends RecyclerView.Adapter {

  public ArrayList<AccountWidgetModel> widgets;
  /**
   * WidgetClickListener reads this at click time; when it is null, clicks do nothing.
   */
  public WidgetListener listener;

  public WidgetAdapter(Context context, ArrayList<AccountWidgetModel> widgets,
      WidgetListener widgetListener) {
    this.widgets = widgets;
    this.listener = widgetListener;
  }


  @Override
  public int getItemCount() {
    return widgets.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    WidgetViewHolder widgetViewHolder = (WidgetViewHolder) holder;
    AccountWidgetModel widgetModel = widgets.get(position);
    widgetViewHolder.binding.textLabel.setText(widgetModel.widgetName);
    // widgetImageRes is used as a drawable resource id.
    widgetViewHolder.binding.iconImage.setImageResource(widgetModel.widgetImageRes);
    widgetViewHolder.binding.cardOne.setOnClickListener(new WidgetClickListener(widgetViewHolder, widgetModel));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_my_account_widget, parent, false);
    // The root of the layout must be a MaterialCardView. The same object is later passed to
    // DualCardBinding as both the root and the card.
    MaterialCardView cardView = (MaterialCardView) itemView;
    // Tracks which view is looked up, for the error message
    int missingId = R.id.img_widget;
    AppCompatImageView imgWidget = (AppCompatImageView) itemView.findViewById(R.id.img_widget);
    // missingId moves forward before each lookup, so if the image is found but tv_widget is not,
    // the exception names tv_widget.
    if (imgWidget != null) {
      missingId = R.id.tv_widget;
      AppCompatTextView tvWidget = (AppCompatTextView) itemView.findViewById(R.id.tv_widget);
      if (tvWidget != null) {
        MaterialCardView rootView = (MaterialCardView) itemView;
        DualCardBinding binding = new DualCardBinding(rootView, cardView, imgWidget, tvWidget);
        return new WidgetViewHolder(binding);
      }
    }
    String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  public class WidgetViewHolder extends RecyclerView.ViewHolder {

    public DualCardBinding binding;

    public WidgetViewHolder(DualCardBinding binding) {
      super(binding.rootView);
      this.binding = binding;
    }

    /**
     * Returns the enclosing adapter; this works only because WidgetViewHolder is an inner class,
     * not a static one.
     */
    WidgetAdapter getAdapter() {
      return WidgetAdapter.this;
    }

  }

  public interface WidgetListener {
    void onAccountRefreshRequested();

  }
}
