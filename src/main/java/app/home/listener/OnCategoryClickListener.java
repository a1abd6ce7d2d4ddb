/*
 * Callback for taps on a list item, carrying the tapped position and its view in one CategoryClick
 * value.
 */
package app.home.listener;

import android.view.View;

public interface OnCategoryClickListener {

    void onCategoryClick(CategoryClick categoryClick);

    class CategoryClick {
        public final int position;
        public final View view;

        public CategoryClick(int position, View view) {
            this.position = position;
            this.view = view;
        }
    }
}
