/*
 * Static ad flags checked before each ad is shown; banner, wall and interstitial start off.
 */
package app.prisavio.utils;

public final class Switches {

	public static boolean showAds = true;

	public static boolean showBanner = false;

	public static boolean showWall = false;

	public static boolean showInterstitial = false;
}
