/*
 * Fills a ViewPager with fragments built lazily from a list of TabInfo, one fragment per position,
 * created only when the pager asks for that page. Adds and removes from instantiateItem and
 * destroyItem collect in one shared FragmentTransaction that finishUpdate commits and runs, so the
 * pager's update calls must end with finishUpdate. When a page is destroyed, its fragment's saved
 * state is kept by position and handed to the new fragment when that page returns. saveState and
 * restoreState carry these states and the live fragments across re-creation of the host.
 */
package com.brarofen.ads.sdk.widget.tabs;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 菜单适配器
 * Adapter for lazily construct tab fragments.
 */
public class TabPagerAdapter extends PagerAdapter {

  private static final String TAG = TabPagerAdapter.class.getSimpleName();
  private final List<TabInfo> delegates = new ArrayList<TabInfo>();
  /**
   * Open only between the first add or remove of an update and finishUpdate; null otherwise.
   */
  private FragmentTransaction transaction = null;
  private SparseArray<Fragment> fragments = new SparseArray<Fragment>();
  private SparseArray<Fragment.SavedState> savedStates = new SparseArray<Fragment.SavedState>();
  /**
   * Indexed by the same positions as delegates, so createFragment can look up arguments by page
   * position.
   */
  private SparseArray<Bundle> fragmentArgs = new SparseArray<Bundle>();
  private final FragmentManager fragmentManager;
  private final Context context;

  /**
   * Create a new TabPagerAdapter.
   * 
   * @param context
   *          Context to use for instantiate fragments.
   * @param fragmentManager
   *          FragmentManager to use for committing transactions.
   */
  public TabPagerAdapter(Context context, FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
    this.context = context;
  }

  private Fragment createFragment(int position) {
    return Fragment.instantiate(context,
        delegates.get(position).getFragmentClass().getName(),
        fragmentArgs.get(position));
  }

  /**
   * Returns the cached fragment for the position if one is live; otherwise builds one, restores
   * any saved state, and queues its add into the shared transaction.
   */
  public Fragment obtainFragment(ViewGroup container, int position) {
    Fragment fragment = fragments.get(position);
    if (fragment == null) {
      if (transaction == null) {
        transaction = fragmentManager.beginTransaction();
      }
      fragment = createFragment(position);
      Fragment.SavedState savedState = savedStates.get(position);
      if (savedState != null) {
        fragment.setInitialSavedState(savedState);
      }
      // New pages start with menu items hidden and user-visible hint off.
      fragment.setMenuVisibility(false);
      fragment.setUserVisibleHint(false);
      fragments.put(position, fragment);
      transaction.add(container.getId(), fragment);
    }
    return fragment;
  }

  /**
   * Initialize a number of fragments to coordinate with this adapter.
   * 
   * @param delegates
   *          All of the fragments to use.
   */
  public void setDelegates(List<TabInfo> delegates) {
    this.delegates.clear();
    // The fragments and saved states of the old tabs are dropped, so no new tab gets them.
    fragments.clear();
    savedStates.clear();
    appendDelegates(delegates);
  }

  public void appendDelegates(List<TabInfo> delegates) {
    if (delegates == null) {
      throw new RuntimeException("delegates should not be null for setFragments()");
    }
    // New tabs get positions after the existing ones; with 2 tabs and 3 appended, the new list's
    // 0, 1, 2 store their args at positions 2, 3, 4.
    int lastSize = this.delegates.size();
    int totalSize = lastSize + delegates.size();
    for (int i = lastSize; i < totalSize; i++) {
      TabInfo delegate = delegates.get(i - lastSize);
      fragmentArgs.put(i, delegate.getArgs());
    }
    this.delegates.addAll(delegates);
    notifyDataSetChanged();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;
    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }
    // The state is saved before removal, so obtainFragment can restore it when the page comes
    // back. A fragment of tabs that setDelegates replaced leaves no state.
    if (fragments.get(position) == fragment) {
      savedStates.put(position, fragmentManager.saveFragmentInstanceState(fragment));
    }
    fragments.remove(position);
    transaction.remove(fragment);
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    if (transaction != null) {
      // Allows committing after the host has saved its state without throwing; executing at once
      // gives new fragments their views before isViewFromObject compares them.
      transaction.commitAllowingStateLoss();
      transaction = null;
      fragmentManager.executePendingTransactions();
    }
  }

  @Override
  public int getCount() {
    return delegates.size();
  }

  @Override
  public int getItemPosition(Object object) {
    // A fragment that setDelegates dropped is no longer a page, and the pager removes it.
    return fragments.indexOfValue((Fragment) object) < 0 ? POSITION_NONE : POSITION_UNCHANGED;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return delegates.get(position).getTitle();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    return obtainFragment(container, position);
  }

  @Override
  public boolean isViewFromObject(View view, Object fragment) {
    return ((Fragment) fragment).getView() == view;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
    if (state != null) {
      Bundle bundle = (Bundle) state;
      bundle.setClassLoader(loader);
      // Saved states are replaced wholesale from the bundle, and live fragments are rebuilt from
      // keys "f" plus position, so "f3" goes back to position 3.
      SparseArray<Fragment.SavedState> fs = bundle.getSparseParcelableArray("states");
      savedStates.clear();
      fragments.clear();
      if (fs != null) {
        savedStates = fs;
      }
      Set<String> keys = bundle.keySet();
      for (String key : keys) {
        if (key.startsWith("f")) {
          int index = Integer.parseInt(key.substring(1));
          Fragment f = fragmentManager.getFragment(bundle, key);
          if (f != null) {
            f.setMenuVisibility(false);
            fragments.put(index, f);
          }
        }
      }
    }
  }

  @Override
  public Parcelable saveState() {
    // Stays null, and null is returned, when there are neither saved states nor live fragments.
    Bundle state = null;
    if (savedStates.size() > 0) {
      state = new Bundle();
      state.putSparseParcelableArray("states", savedStates);
    }
    for (int i = 0; i < fragments.size(); i++) {
      Fragment f = fragments.get(fragments.keyAt(i));
      if (f != null) {
        if (state == null) {
          state = new Bundle();
        }
        String key = "f" + fragments.keyAt(i);
        // The FragmentManager stores a reference the manager can resolve again in restoreState
        // through getFragment with the same key.
        fragmentManager.putFragment(state, key, f);
      }
    }
    return state;
  }
}
