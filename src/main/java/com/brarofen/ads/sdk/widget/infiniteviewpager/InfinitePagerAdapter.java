/*
 * Presents a real adapter's pages as an endless row. It reports Integer.MAX_VALUE pages and
 * reduces every page position modulo the real count before passing it on. Calls that carry no
 * position, such as update brackets, state saving and view matching, go straight through. The
 * wrapped adapter therefore still makes, destroys and saves every page object.
 */
package com.brarofen.ads.sdk.widget.infiniteviewpager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps an adapter so that the pager runs round: its positions are mapped onto the real items.
 */
public class InfinitePagerAdapter extends PagerAdapter {
    private final PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The real adapter's count is read fresh on each call, so changes to its items show up without
     * rebuilding the wrapper.
     */
    private int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        // Without items there is nothing to go round.
        return getRealCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 real items, position 7 becomes item 7 % 3 = 1, so one real item serves many pager
        // positions.
        return adapter.instantiateItem(container, position % getRealCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The same modulo as in instantiateItem, so a page is destroyed under the real index it
        // was made with.
        adapter.destroyItem(container, position % getRealCount(), object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }
}
