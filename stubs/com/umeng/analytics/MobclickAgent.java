/*
 * Stand-in for the Umeng analytics SDK, whose service can't be had here. Sessions, pages and
 * events are recorded as log lines (tag MobclickAgent). The online parameters are read from the
 * JSON object in the file that the system property umeng.onlineconfig names; with no such
 * setting there are none and nothing is delivered.
 */
package com.umeng.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

public final class MobclickAgent {
	static final String TAG = "MobclickAgent";
	public static final String CONFIG_PROPERTY = "umeng.onlineconfig";

	private static JSONObject params = new JSONObject();
	private static UmengOnlineConfigureListener listener;
	static boolean durationTrack = true;
	static boolean debugMode = false;

	/**
	 * Fetches the online parameters and hands them to the listener on the main thread, after the
	 * current work, as the service's answer would come.
	 */
	public static void updateOnlineConfig(Context context) {
		params = new JSONObject();
		String path = System.getProperty(CONFIG_PROPERTY);
		if (path == null) {
			return;
		}
		try {
			params = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
		} catch (IOException e) {
			Log.w(TAG, "online config not read: " + e);
			return;
		} catch (JSONException e) {
			Log.w(TAG, "online config not read: " + e);
			return;
		}
		final JSONObject data = params;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onDataReceived(data);
				}
			}
		});
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener l) {
		listener = l;
	}

	/** The kept value for key, or "" when there is none. */
	public static String getConfigParams(Context context, String key) {
		return params.optString(key, "");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getSimpleName());
	}

	public static void onPageStart(String page) {
		Log.i(TAG, "onPageStart " + page);
	}

	public static void onPageEnd(String page) {
		Log.i(TAG, "onPageEnd " + page);
	}

	public static void onEvent(Context context, String event) {
		Log.i(TAG, "onEvent " + event);
	}

	/**
	 * Only stores the flag, and nothing in this stub reads it, unlike Umeng, where false turns off
	 * the SDK's automatic per-activity page timing.
	 */
	public static void openActivityDurationTrack(boolean track) {
		durationTrack = track;
	}

	/**
	 * Likewise only stored here, whereas in Umeng this switches on the SDK's own log output.
	 */
	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}
}
