package com.brarofen.ads.sdk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.ads.sdk.config.AdConfig;
import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.loader.DownloadManager;
import com.brarofen.ads.sdk.loader.Fetcher;
import com.brarofen.ads.sdk.utils.ImageCache;
import com.brarofen.ads.sdk.utils.ResUtils;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.brarofen.ads.sdk.widget.infiniteviewpager.InfinitePagerAdapter;

import java.util.List;
import java.util.Timer;

/**
 * Ad Banner manager.
 */
public class AdBanner {
    /** Ad Loader URL */
    private static final String URL = "https://adslist.example/network/v2/banner/list";
    /**
     * Auto sliding banner delay time.
     */
    private static final long SLIDE_DELAY_TIME = 10000;
    /**
     * banner ads log flag.
     */
    static final String TAG = AdBanner.class.getSimpleName();
    /**
     * banner context.
     */
    Context context;

	/**
	 * banner container.
	 */
	ViewPager containerView;

	/**
	 * banner adapter.
	 */
	BannerAdapter adapter;

	/**
	 * infinite adapter wrapper.
	 */
	private InfinitePagerAdapter infiniteAdapter;

	/**
	 * slide timer.
	 */
	Timer swipeTimer;

	/**
	 * volley request queue.
	 */
	RequestQueue requestQueue;

	/**
	 * volley image loader.
	 */
	ImageLoader imageLoader;

	/**
	 * Ad Loader.
	 */
	Fetcher fetcher;

	/**
   * Ad Plugin Tag.
   */
	private String tag;

	/**
	 * ui handler.
	 */
	Handler uiHandler = new Handler(Looper.getMainLooper());

	/** Page delay time. */
	private long delay;
	/** Page period time. */
	private long period;
	/** The last try fetch index. */
	int lastTryFetch;

	/** Parent Layout. */
	private ViewGroup parentView;

	/**
	 * Create Ad banner manager.
	 * @param context Android context
	 * @param tag Ads plugin tag
	 */
	public AdBanner(Context context, String tag) {
		this.tag = tag;
    this.context = context;
		init();
	}

	/** Fetch callback. */
	private Fetcher.Callback fetchCallback = new BannerFetchCallback(this);

	/**
	 * Schedule auto sliding of the banner.
	 */
	final void autoSlide() {
		// Cancel the old timer first so repeated calls never leave two timers sliding the pager. A
		// cancelled Timer cannot be scheduled again, so a new one is made.
		if (swipeTimer != null) {
			swipeTimer.cancel();
		}
		swipeTimer = new Timer();
		swipeTimer.schedule(new SlideTimerTask(this),
				getDelay(), getPeriod());
	}

	private long getDelay() {
		// Zero or negative configured values fall back to SLIDE_DELAY_TIME. For example, a delay
		// of 0 gives the first slide after 10000 ms.
		return delay > 0 ? delay : SLIDE_DELAY_TIME;
	}

	private long getPeriod() {
		return period > 0 ? period : SLIDE_DELAY_TIME;
	}

	/**
	 * Inflate a view instance to container.
	 *
	 * @param context
	 * @param container
	 */
	private void inflate(Context context, ViewGroup container) {
		// Inflated with a null root, so the pager gets its layout params from container.addView.
		// It stays GONE until update() delivers items.
		containerView = (ViewPager) LayoutInflater.from(context).inflate(
				ResUtils.getLayoutId("wdj_ad_banner_layout"),
				null);
		containerView.setAdapter(infiniteAdapter);
		containerView.setVisibility(View.GONE);
		// With a null container the pager is only returned, and the caller has to attach it.
		if (container != null) {
			container.addView(containerView);
		}
		containerView.setOnPageChangeListener(onPageChangeListener);
	}

	/**
	 * On Page Change Listener.
	 */
	private ViewPager.OnPageChangeListener onPageChangeListener = new BannerPageChangeListener(this);
	/**
	 * runnable
	 */
	Runnable Pager_Scroll = new PagerScrollRunnable(this);

	/**
	 * initialize.
	 */
	private void init() {
		// ResUtils is initialized before anything looks up layouts or ids by name, including
		// inflate() in show().
		ResUtils.init(context);
		DownloadManager.getInstance();
		DownloadManager.init(context);
		AdConfig.BannerConfig loadConfig = AdConfig.getBannerConfig(context, tag);
		delay = loadConfig.delay;
		period = loadConfig.period;
		adapter = new BannerAdapter(this);
		infiniteAdapter = new InfinitePagerAdapter(adapter);
		requestQueue = Volley.newRequestQueue(context);
		imageLoader = new ImageLoader(requestQueue, new ImageCache());
		fetcher = new Fetcher(requestQueue, fetchCallback);
		fetcher.setUrl(URL);
		fetcher.setContext(context);
		fetcher.setAdFormat(Fetcher.AdFormat.banner, tag);
	}

	/**
	 * update section of banner.
	 *
	 * @param responses
	 * @param isForwardPullRefresh
	 */
	final void update(List<AppInfo> responses, boolean isForwardPullRefresh) {
		// containerView exists only after show() has inflated it, so update() must not run before
		// show().
		containerView.setVisibility(View.VISIBLE);
		adapter.updateItems(responses, isForwardPullRefresh);
		infiniteAdapter.notifyDataSetChanged();
		if (isForwardPullRefresh) {
			// After a forward pull refresh, treat the first page as selected.
			onPageChangeListener.onPageSelected(0);
		}
	}

	/**
	 * show up banner.
	 *
	 * @param parentView Parent layout
	 */
	public View show(ViewGroup parentView) {
    this.parentView = parentView;
		inflate(context, this.parentView);
		// Fetching starts only after the pager is inflated, so the fetch callback finds
		// containerView set.
		fetcher.fetch();
		return containerView;
	}
}
