/*
 * Stand-in for the Umeng analytics SDK's online-config listener (no registry serves the SDK).
 */
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject data);
}
