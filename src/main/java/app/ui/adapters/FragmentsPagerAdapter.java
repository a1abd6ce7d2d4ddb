package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class FragmentsPagerAdapter extends FragmentStateAdapter {
  /**
   * The caller's list is kept by reference. Changes to it need the adapter to be notified; getItemCount()
   * reports its current size.
   */
  public List<Fragment> fragments;

  public FragmentsPagerAdapter(FragmentActivity fragmentActivity,
      List<Fragment> fragments) {
    super(fragmentActivity);
    this.fragments = fragments;
  }

  @Override
  public int getItemCount() {
    return this.fragments.size();
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    timber.log.Timber.i( "onDetachedFromRecyclerView");
  }

  @Override
  public Fragment createFragment(int position) {
    // Positions stay below getItemCount(), so with a non-empty list get(position) stays within 0..size-1.
    if(fragments.size() > 0){
      timber.log.Timber.i( "pos %s", position);
      return fragments.get(position);
    }else{
      return null;
    }
  }
}
