/*
 * Bridges the fetcher to the banner. Results are posted to the banner's UI handler and applied
 * there, one post per fetch, in the order the fetches were posted.
 */
package com.brarofen.ads.sdk.widget;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.loader.Fetcher;

import java.util.List;

/**
 * Hands fetched ads to the banner on its UI handler.
 */
final class BannerFetchCallback implements Fetcher.Callback {
    private final AdBanner banner;

    BannerFetchCallback(AdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onFetched(final List<AppInfo> responses, final boolean isForwardPullRefresh) {
        // Posting instead of calling update directly keeps every view change on the handler's
        // thread. The list and the flag are final so the anonymous runnable can capture them.
        banner.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                banner.update(responses, isForwardPullRefresh);
            }
        });
    }
}
