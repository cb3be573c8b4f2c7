/*
 * Stand-in for the ad SDK's install check: an app is installed when the package manager knows
 * its package.
 */
package com.brarofen.ads.sdk.loader;

import android.content.Context;
import android.content.pm.PackageManager;

public final class InstallChecker {
	public static boolean isInstalled(Context context, AppInfo info) {
		try {
			context.getPackageManager().getPackageInfo(info.packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
