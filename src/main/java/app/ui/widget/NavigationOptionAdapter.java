/*
 * One selectable navigation option showing an icon and a title on a card. createViewHolder
 * inflates the option layout into an OptionViewHolder. bind fills that holder, picking the card
 * and text colours from the selected flag inherited from ItemAdapter. The four colour fields stay
 * 0 until the caller assigns them.
 */
package app.ui.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.chips.NavigationAdapter;
import app.ui.AppUiHelper;

import com.google.android.material.card.MaterialCardView;
import com.fenmelia.drmind.R;

public class NavigationOptionAdapter extends ItemAdapter {

    public final Drawable icon;
    public final String title;
    public int unselectedTextColor;
    public int selectedTextColor;
    public int unselectedCardColor;
    public int selectedCardColor;

    public NavigationOptionAdapter(Drawable drawable, String title2) {
        icon = drawable;
        title = title2;
    }

    @Override
    public void bind(NavigationAdapter.BaseNavHolder holder) {
        // The cast limits bind to holders made by createViewHolder here; any other BaseNavHolder
        // throws ClassCastException.
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        optionViewHolder.titleView.setText(title);
        optionViewHolder.iconView.setImageDrawable(icon);
        // With selected true the card gets selectedCardColor, otherwise unselectedCardColor; the
        // title text follows the same choice.
        optionViewHolder.cardView.setCardBackgroundColor(selected ? selectedCardColor : unselectedCardColor);
        optionViewHolder.titleView.setTextColor(selected ? selectedTextColor : unselectedTextColor);
        // The same filter colour is set on every bind, so a reused holder does not keep a filter
        // from an earlier item.
        optionViewHolder.iconView.setColorFilter(0);
    }

    @Override
    public NavigationAdapter.BaseNavHolder createViewHolder(ViewGroup viewGroup) {
        return new OptionViewHolder(AppUiHelper.inflate(viewGroup, R.layout.item_navigation_options, viewGroup, false));
    }

    public static class OptionViewHolder extends NavigationAdapter.BaseNavHolder {
        public final AppCompatImageView iconView;
        public final MaterialCardView cardView;
        public final AppCompatTextView titleView;

        /**
         * The icon, title and card are looked up once per holder, so bind does not search the view
         * tree on every call.
         */
        public OptionViewHolder(View view) {
            super(view);
            iconView = (AppCompatImageView) view.findViewById(R.id.img_icon);
            titleView = (AppCompatTextView) view.findViewById(R.id.tv_title);
            cardView = (MaterialCardView) view.findViewById(R.id.selected_card_title);
        }
    }
}
