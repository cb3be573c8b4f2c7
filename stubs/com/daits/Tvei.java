/*
 * Stand-in for the second ad SDK's set-up calls (ad services are not rebuilt here).
 */
package com.daits;

import android.content.Context;

public final class Tvei {
	public static Tvei getInstance(Context context) {
		return new Tvei();
	}

	public void r(Context context, String siteId, int n) {
	}

	public void c(Context context, boolean b) {
	}
}
