/*
 * Hands online configuration updates to the main activity by posting a ConfigUpdateTask to its
 * Handler.
 */
package prisavio.app;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

final class ConfigListener implements UmengOnlineConfigureListener {

	MainActivity activity;
	ConfigListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDataReceived(JSONObject data) {
		// The received JSON is not used; the task reads its parameters itself.
		activity.handler.post(new ConfigUpdateTask(this));
	}

}
