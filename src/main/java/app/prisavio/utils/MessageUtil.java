/*
 * Static helpers only: every debug line goes out under one shared tag, and every toast uses the
 * short duration.
 */
package app.prisavio.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Log lines and short messages for the user.
 */
public final class MessageUtil {
	private static final String TAG = "prisavio";

	public static void print(String message) {
		Log.d(TAG, message);
	}

	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
