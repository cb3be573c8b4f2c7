package com.brarofen.ads.sdk.widget;

/**
 * Moves the banner pager to its next page.
 */
final class PagerScrollRunnable implements Runnable {
    private final AdBanner banner;

    PagerScrollRunnable(AdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.containerView.setCurrentItem(banner.containerView.getCurrentItem() + 1, true);
    }
}
