/*
 * Stand-in for the ad SDK's ad list loader: no ad server can be had here. It serves the ads of its
 * own INVENTORY, which only a caller's own call fills (empty by default), a page at a time, and
 * answers through the Callback on the main thread, as a network answer would.
 */
package com.brarofen.ads.sdk.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

public class Fetcher {
	public enum AdFormat {
		banner, appwall, interstitial
	}

	public interface Callback {
		void onFetched(List<AppInfo> apps, boolean isForwardPullRefresh);
	}

	public static final List<AppInfo> INVENTORY = new ArrayList<AppInfo>();
	static final int PAGE_SIZE = 3;

	private final Callback callback;
	private int next;

	public Fetcher(RequestQueue requestQueue, Callback callback) {
		this.callback = callback;
	}

	public void setUrl(String url) {
	}

	public void setContext(Context context) {
	}

	public void setAdFormat(AdFormat format, String tag) {
	}

	/** Delivers the first page as a refresh. */
	public void fetch() {
		next = 0;
		deliver(true);
	}

	/** Delivers the next page, to be appended. */
	public void fetchMore() {
		deliver(false);
	}

	private void deliver(final boolean refresh) {
		int end = Math.min(next + PAGE_SIZE, INVENTORY.size());
		final List<AppInfo> page = new ArrayList<AppInfo>(INVENTORY.subList(Math.min(next, end), end));
		next = end;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onFetched(page, refresh);
			}
		});
	}
}
