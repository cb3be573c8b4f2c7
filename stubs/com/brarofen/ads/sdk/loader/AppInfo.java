/*
 * Stand-in for the ad SDK's ad description (ad services are not rebuilt here).
 */
package com.brarofen.ads.sdk.loader;

public class AppInfo {
	public String title;
	public String description;
	public String iconUrl;
	public String packageName;
}
