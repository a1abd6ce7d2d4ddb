/*
 * Backs the guide pager with a fixed array of layout resource ids. The page count is the array
 * length, and each requested position is inflated into a fresh view and added to the container.
 * That same view is the page's key, so isViewFromObject is an identity check and destroyItem
 * removes it again.
 */
package core.app.main.walkthrough.patient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter of the patient app guide: one page per layout id, inflated when the pager asks
 * for it.
 */
public class AppGuidePagerAdapter extends PagerAdapter {
    public final Context context;
    public final int[] layouts;

    public AppGuidePagerAdapter(Context context, int[] layouts) {
        this.context = context;
        this.layouts = layouts;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflates with attachToRoot false so the container supplies layout params; the view is
        // then added by hand, as instantiateItem must add its page.
        View view = LayoutInflater.from(context).inflate(layouts[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
