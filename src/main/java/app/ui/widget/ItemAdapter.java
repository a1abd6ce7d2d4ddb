/*
 * Base for items that create and bind their own navigation view holders, with a selected flag for
 * bind to read.
 */
package app.ui.widget;

import android.view.ViewGroup;

import app.chips.NavigationAdapter;

public abstract class ItemAdapter<T extends NavigationAdapter.BaseNavHolder> {
    public boolean selected;

    public abstract void bind(T t);

    public abstract T createViewHolder(ViewGroup viewGroup);
}
