/*
 * Posted to the banner's UI handler by SlideTimerTask, this advances the pager one page with
 * animation.
 */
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
        // A pager that has left its window went with its screen: the timer ends and lets the
        // banner go.
        if (banner.containerView.getWindowToken() == null) {
            banner.swipeTimer.cancel();
            return;
        }
        // The position may pass the item count. AdBannerTest, with five ads, goes from page 9 to
        // page 10.
        banner.containerView.setCurrentItem(banner.containerView.getCurrentItem() + 1, true);
    }
}
