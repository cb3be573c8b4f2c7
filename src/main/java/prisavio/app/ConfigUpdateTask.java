/*
 * Applies remotely fetched ad switches to the activity's config, saves it as row 1, reloads it and
 * reinitializes the ad views and SDK. It runs on the activity's handler after ConfigListener posts
 * it.
 */
package prisavio.app;

import com.umeng.analytics.MobclickAgent;

import d.y.j.prisavio.utils.db.DyjConfig;
import app.prisavio.utils.AdManager;
import app.prisavio.utils.AppState;
import app.prisavio.utils.MessageUtil;
import app.prisavio.utils.PoemDatabase;

final class ConfigUpdateTask implements Runnable {

	private ConfigListener listener;

	ConfigUpdateTask(ConfigListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		int currentVersion = AdManager.getVersionCode(listener.activity);
		String currentChannel = AdManager
				.getMetaDataString(listener.activity, "UMENG_CHANNEL");
		String onlineVersion = MobclickAgent.getConfigParams(
				listener.activity, "maxversion");

		// An empty maxversion stops here with a prompt and nothing is saved. A value that is not a
		// number makes parseInt below throw NumberFormatException out of run.
		if ("".equals(onlineVersion)) {
			MessageUtil.show(listener.activity, "请设置友盟在线参数， 内容为maxversion");
		} else {
			// 当前版本号不小于 maxversion 时，按渠道参数设置
			if (currentVersion >= Integer.parseInt(onlineVersion)) {
				String result = MobclickAgent.getConfigParams(
						listener.activity, currentChannel);
				// 四位依次对应 banner、积分墙、插屏、导友导，"0" 表示显示
				if (result.length() == 4) {
					listener.activity.config.setShowBanner(result.substring(0, 1).equals("0"));		
					listener.activity.config.setShowWall(result.substring(1, 2).equals("0"));					
					listener.activity.config.setShowChaping(result.substring(2, 3).equals("0"));				
					listener.activity.config.setShowDaoYouDao(result.substring(3, 4).equals("0"));
				} else {
					MessageUtil.show(listener.activity, "请设置友盟在线参数， channel为"
							+ currentChannel);
					listener.activity.config.setAll(true);
				}
			} else {
				listener.activity.config.setAll(true);
			}
			PoemDatabase database = PoemDatabase.getInstance();
			DyjConfig config = listener.activity.config;
			// Id 1 makes update overwrite the same row that MainActivity.loadConfig reads with
			// findById("1").
			config.set_id(1);
			database.db.update(config);

			// Re-reads the saved row and copies its flags into Switches before the ad views and
			// SDK are initialized again.
			listener.activity.loadConfig();
			listener.activity.initAdView();
			AppState.adController.initAdSdk();
		}

	}

}
