/*
 * Each timer tick posts the banner's shared Pager_Scroll runnable to its UI handler, so the pager
 * is only touched on that handler's thread.
 */
package com.brarofen.ads.sdk.widget;

import java.util.TimerTask;

/**
 * Runs on the timer's thread and hands the slide to the UI handler.
 */
final class SlideTimerTask extends TimerTask {
    private final AdBanner banner;

    SlideTimerTask(AdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.uiHandler.post(banner.Pager_Scroll);
    }
}
