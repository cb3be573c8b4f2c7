/*
 * Links the banner pager's page changes to its slide timer. Only selection matters; scroll
 * progress and scroll state are ignored.
 */
package com.brarofen.ads.sdk.widget;

import android.support.v4.view.ViewPager;

/**
 * A selected page (re)starts the slide timer, so the next slide comes a full delay later.
 */
final class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    private final AdBanner banner;

    BannerPageChangeListener(AdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onPageSelected(int position) {
        // Runs for manual swipes and timer slides alike, so either kind of page change restarts
        // the wait before the next automatic slide.
        banner.autoSlide();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
