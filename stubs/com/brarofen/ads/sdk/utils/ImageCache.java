/*
 * Stand-in for the ad SDK's image cache: Volley's ImageLoader.ImageCache, kept in memory.
 */
package com.brarofen.ads.sdk.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public final class ImageCache implements ImageLoader.ImageCache {
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);

	@Override
	public Bitmap getBitmap(String url) {
		return cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
