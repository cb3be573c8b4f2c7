/*
 * Tests TabPagerAdapter, which makes tab fragments in a ViewPager from TabInfo delegates (fragment
 * class, arguments, title). The Page fragment counts its constructions in a static and carries an
 * int through saved state. That lets a test tell whether a fragment was made, reused or recreated,
 * and whether its state came back. Each test starts from a new activity with a three-tab adapter
 * on a pager that has an id.
 */
package com.brarofen.ads.sdk.widget.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TabPagerAdapterTest {

  /** A page that keeps a count across its saved state. */
  public static class Page extends Fragment {
    /**
     * Static, so it counts across instances. setUp zeroes it just before the adapter is attached,
     * so only creations driven by the pager are counted.
     */
    static int made;
    int count;

    public Page() {
      made++;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
      // A null state means a first creation; otherwise the saved count is restored.
      count = state == null ? 0 : state.getInt("count");
      return new TextView(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
      out.putInt("count", count);
    }
  }

  private ViewPager pager;
  private TabPagerAdapter adapter;

  private TabPagerAdapter adapter(FragmentActivity activity, String... names) {
    TabPagerAdapter adapter = new TabPagerAdapter(activity, activity.getSupportFragmentManager());
    for (String name : names) {
      Bundle args = new Bundle();
      args.putString("name", name);
      adapter.appendDelegates(Arrays.asList(new TabInfo(Page.class, args, name)));
    }
    return adapter;
  }

  private Page show(int position) {
    pager.setCurrentItem(position, false);
    ShadowLooper.idleMainLooper();
    // The fragment is taken from the adapter for that position, not from the pager's children.
    return (Page) adapter.obtainFragment(pager, position);
  }

  @Before
  public void setUp() {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    pager = new ViewPager(activity);
    // Fragment pages are added into their container by id, so the pager needs one.
    pager.setId(42);
    activity.setContentView(pager);
    adapter = adapter(activity, "一", "二", "三");
    Page.made = 0;
    pager.setAdapter(adapter);
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void pagesAreMadeLazilyWithTheirArgsAndKeepTheirState() {
    // Attaching made only two pages: the current page and its neighbour, within the pager's
    // default offscreen limit of one. The title of page 2 is known even though that page was never
    // made.
    assertEquals(2, Page.made);
    assertEquals("三", adapter.getPageTitle(2));
    Page first = show(0);
    first.count = 7;

    // Page 2 is made on demand, with its own arguments, as the third creation. Page 0 is now two
    // away, beyond the offscreen limit.
    assertEquals("三", show(2).getArguments().getString("name"));
    assertEquals(3, Page.made);

    // Page 0 returns as a new object holding count 7 and its first arguments. The adapter removed
    // it but kept its saved state.
    Page again = show(0);
    assertNotSame(first, again);
    assertEquals(7, again.count);
    assertEquals("一", again.getArguments().getString("name"));
  }

  @Test
  public void newDelegatesTakeThePlaceOfTheOldPagesAndTheirStates() {
    show(0).count = 7;
    show(2).count = 9;
    Bundle args = new Bundle();
    args.putString("name", "四");
    TabInfo tab = new TabInfo(Page.class, args, "四");
    // Replaces all three delegates with copies of one tab. The new pages must carry the new
    // arguments and none of the old saved counts.
    adapter.setDelegates(Arrays.asList(tab, tab, tab));
    ShadowLooper.idleMainLooper();
    // Page 2 is live when the delegates change, and page 0 only has saved state. Both must come
    // back fresh, with count 0.
    for (int position : new int[] {2, 0}) {
      Page page = show(position);
      assertEquals("四", page.getArguments().getString("name"));
      assertEquals(0, page.count);
    }
  }

  @Test
  public void saveAndRestoreBringBackTheLiveFragments() {
    Page first = show(0);
    // A second adapter over the same fragment manager, given the saved state, returns the live
    // fragment itself, not a copy.
    Parcelable state = adapter.saveState();
    TabPagerAdapter restored = adapter((FragmentActivity) pager.getContext(), "一", "二", "三");
    restored.restoreState(state, getClass().getClassLoader());
    assertSame(first, restored.obtainFragment(pager, 0));
  }

  @Test(expected = RuntimeException.class)
  public void appendingNullThrows() {
    // Null delegates are rejected. The test accepts any RuntimeException, such as a
    // NullPointerException.
    new TabPagerAdapter(null, null).appendDelegates(null);
  }
}
