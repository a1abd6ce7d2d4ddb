package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import c.o.c.n_2;

import java.util.List;

public class FragmentsPagerAdapter extends FragmentStateAdapter {
  /**
   * The caller's list is kept by reference. Changes to it need the adapter to be notified; c()
   * reports its current size.
   */
  public List<Fragment> fragments;

  public FragmentsPagerAdapter(n_2 fragmentActivity,
      List<Fragment> fragments) {
    super(fragmentActivity);
    this.fragments = fragments;
  }

  @Override
  public int c() {
    return this.fragments.size();
  }

  @Override
  public void i(RecyclerView recyclerView) {
    super.i(recyclerView);
    n.a.a.c( "onDetachedFromRecyclerView");
  }

  @Override
  public Fragment p(int position) {
    // Positions stay below c(), so with a non-empty list get(position) stays within 0..size-1.
    if(fragments.size() > 0){
      n.a.a.c( "pos %s", position);
      return fragments.get(position);
    }else{
      return null;
    }
  }
}
