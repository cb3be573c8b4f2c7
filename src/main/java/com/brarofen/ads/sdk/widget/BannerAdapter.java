package com.brarofen.ads.sdk.widget;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner Adapter.
 */
class BannerAdapter extends PagerAdapter {
    BannerAdapter(AdBanner banner) {
        this.banner = banner;
    }

	/**
	 * items of adapter.
	 */
	List<AppInfo> items = new ArrayList<AppInfo>();

  final AdBanner banner;

	/**
	 * update list of response to banner adapter.
	 *
	 * @param responses
	 * @param isForwardPullRefresh
	 */
	void updateItems(List<AppInfo> responses, boolean isForwardPullRefresh) {
		// A forward pull refresh replaces all pages. Otherwise the responses are appended after
		// the existing pages.
		if (isForwardPullRefresh) {
			this.items.clear();
		}
		this.items.addAll(responses);
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (object instanceof View) {
			View view = (View) object;
			container.removeView(view);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		AppInfo item;
		View bannerItemView = null;
		// A position at or past the item count gets no view, and null is returned.
		if (items.size() > position) {
			item = items.get(position);
			bannerItemView = LayoutInflater.from(container.getContext())
					.inflate(ResUtils.getLayoutId("wdj_ad_banner_item_layout"),
							null);
			new BannerItem(bannerItemView, item, banner.imageLoader);
			bannerItemView.setTag(item);
			container.addView(bannerItemView);
		}
		// fetch more items once the last item is reached.
		if (position == items.size() - 1
				&& position != banner.lastTryFetch) {
			// lastTryFetch stops the last page from requesting more again when it is instantiated
			// again at the same position. For example, with 5 items, position 4 calls fetchMore
			// once.
			banner.fetcher.fetchMore();
			banner.lastTryFetch = position;
		}
		return bannerItemView;
	}

	@Override
	public int getItemPosition(Object object) {
		// A page whose ad is no longer among the items, as after a forward pull refresh, is built
		// again from the new items.
		return object instanceof View && items.contains(((View) object).getTag())
				? POSITION_UNCHANGED : POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the item view itself, so identity comparison matches a page to
		// its view.
		return object == view;
	}
}
