package com.brarofen.ads.sdk.widget;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.loader.DownloadManager;
import com.brarofen.ads.sdk.loader.InstallChecker;
import com.brarofen.ads.sdk.log.LogHelper;
import com.brarofen.ads.sdk.utils.ResUtils;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

/**
 * Banner Item.
 */
class BannerItem implements View.OnClickListener {
    /**
     * App Icon Image view.
     */
    NetworkImageView icon;

    /**
     * App Name Text view.
     */
    TextView title;

    /**
     * App Description Text view.
     */
    TextView subtitle;

    /**
     * App Action Button.
     */
    Button actionButton;

    /**
     * App information.
     */
    private AppInfo info;

    /**
     * Construction Banner Item.
     *
     * @param view banner item view
     * @param info app information
     * @param imageLoader volley image loader
     */
    BannerItem(View view, AppInfo info, ImageLoader imageLoader) {
        // Binds one ad to its item view. This instance listens for clicks on both the action
        // button and the whole item, and onClick tells them apart by id.
        this.info = info;
        icon = (NetworkImageView) view.findViewById(ResUtils.getId("banner_ad_icon"));
        title = (TextView) view.findViewById(ResUtils.getId("banner_ad_title"));
        subtitle = (TextView) view.findViewById(ResUtils.getId("banner_ad_sub_title"));
        actionButton = (Button) view.findViewById(ResUtils.getId("banner_ad_action_button"));
        actionButton.setText("安装");
        title.setText(info.title);
        subtitle.setText(info.description);
        icon.setImageUrl(info.iconUrl, imageLoader);
        actionButton.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    /**
     * Is suitable for package name.
     *
     * @param packageName Package name
     * @return true, if is suitable for package name.
     *          false, if not suitable.
     */
    boolean matchesPackage(String packageName) {
        // A null or empty package name never matches any item.
        return !TextUtils.isEmpty(packageName)
                && packageName.equals(info.packageName);
    }

    @Override
    public void onClick(View v) {
        // Only the action button can start a download. Any other click on the item is just logged
        // as otherClicks.
        if (ResUtils.getId("banner_ad_action_button") == v.getId()) {
            // Stop without changing the label or logging when prepareDownload returns false or the
            // app is already installed. Only a click that passes both checks is logged as a
            // download.
            if (!DownloadManager.prepareDownload((TextView) v, info)) {
                return;
            } else if (InstallChecker.isInstalled(v.getContext(),
                info)) {
                return;
            }
            actionButton.setText("下载中");
            LogHelper.log(v.getContext(), info,
                LogHelper.AdType.banner,
                null,
                LogHelper.AdAction.download, null);
            // The callback is given this item, so download progress is reported against this
            // banner entry.
            DownloadManager.getInstance()
                .download(info, new BannerDownloadCallback(this));
        } else {
            Log.d(AdBanner.TAG, "The other click in AdBanner.");
            LogHelper.log(v.getContext(), info,
                LogHelper.AdType.banner,
                null,
                LogHelper.AdAction.otherClicks, null);
        }
    }
}
