/*
 * Stand-in for the ad SDK's download manager (ad services are not rebuilt here): it keeps which
 * apps are under way and reports each download's end on the main thread; no file is fetched.
 */
package com.brarofen.ads.sdk.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public final class DownloadManager {
	public interface Callback {
		void onFinished(AppInfo info);
	}

	private static DownloadManager instance;
	private static final Set<String> underWay = new HashSet<String>();

	public static DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	public static void init(Context context) {
	}

	/** False while that app's download is already under way. */
	public static boolean prepareDownload(TextView view, AppInfo info) {
		return !underWay.contains(info.packageName);
	}

	public void download(final AppInfo info, final Callback callback) {
		underWay.add(info.packageName);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				underWay.remove(info.packageName);
				callback.onFinished(info);
			}
		});
	}
}
