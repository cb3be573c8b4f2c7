/*
 * Ties one banner item to the download manager's finish event. The AppInfo passed in is ignored,
 * and only that item's button label changes.
 */
package com.brarofen.ads.sdk.widget;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.loader.DownloadManager;

/**
 * Shows the end of an item's download on its action button.
 */
final class BannerDownloadCallback implements DownloadManager.Callback {
    private final BannerItem item;

    BannerDownloadCallback(BannerItem item) {
        this.item = item;
    }

    @Override
    public void onFinished(AppInfo info) {
        item.actionButton.setText("下载完成");
    }
}
