/*
 * Feeds a list of prebuilt fragments to a ViewPager2, one page per list entry, and returns the
 * fragment at the requested position.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class FragmentListAdapter extends FragmentStateAdapter {
  public List<Fragment> fragments;

  public FragmentListAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments) {
    super(fragmentActivity);
    this.fragments = fragments;
  }

  @Override public int getItemCount() {
    return this.fragments.size();
  }

  @NonNull @Override public Fragment createFragment(int position) {
    // An empty list gives a page count of 0.
    if (fragments.size() > 0) {
      timber.log.Timber.i("pos %s", position);
      return this.fragments.get(position);
    } else {
      return null;
    }
  }
}
