/*
 * Exercises AdManager, the app's ad controller, through its banner, wall and interstitial
 * switches. Each test begins with start, which turns every ad switch off and sets the count to 0
 * and the threshold to 8. A test then flips one switch and checks the effects through the view
 * tree, the manager's adSdk field and the lines the ad libraries log. Work from other threads is
 * waited for with idleUntil, while main-thread posts are drained with ShadowLooper.idleMainLooper.
 */
package app.prisavio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static prisavio.app.AppTestSupport.logs;
import static prisavio.app.AppTestSupport.start;

import android.view.View;
import android.widget.RelativeLayout;

import com.brarofen.ads.sdk.Ads;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import prisavio.app.AppTestSupport;
import prisavio.app.R;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
  private AdManager manager;

  @Before
  public void startApp() throws Exception {
    start();
    manager = (AdManager) AppState.adController;
  }

  @Test
  public void bannerShowsOnceLoadedAndOnlyWhenSwitchedOn() throws Exception {
    final RelativeLayout layout = (RelativeLayout) AppState.activity.findViewById(R.id.adonContainerView);
    manager.showBanner(layout);
    ShadowLooper.idleMainLooper();
    // With the switch off, the container stays GONE even after all posted work has run.
    assertEquals(View.GONE, layout.getVisibility());

    Switches.showBanner = true;
    manager.showBanner(layout);
    // The banner loads off the main thread, so the looper is polled until a child view appears.
    AppTestSupport.idleUntil(new Callable<Boolean>() {
      public Boolean call() {
        return layout.getChildCount() > 0;
      }
    });
    assertEquals(View.VISIBLE, layout.getVisibility());
    // Exactly one child, so the banner view was added once.
    assertEquals(1, layout.getChildCount());
  }

  @Test
  public void wallShowsWhenLoadedElseLoadsAds() throws Exception {
    // Clears Ads' static loaded set by reflection, so the first wall request finds nothing ready.
    Field loaded = Ads.class.getDeclaredField("loaded");
    loaded.setAccessible(true);
    ((Set<?>) loaded.get(null)).clear();
    Switches.showWall = true;
    manager.showAdWall();
    ShadowLooper.idleMainLooper();
    // The first call does not show the wall and initialises Ads instead. The second call below
    // then finds the wall ready and shows it.
    assertFalse(logs("Ads").contains("showAppWall YOUR_APPWALL_AD_ID"));
    assertTrue(logs("Ads").contains("init YOUR_APP_ID"));

    manager.showAdWall();
    ShadowLooper.idleMainLooper();
    assertTrue(logs("Ads").contains("showAppWall YOUR_APPWALL_AD_ID"));
  }

  @Test
  public void wallTaskSetsUpThenShowsTheInterstitial() throws Exception {
    Switches.showInterstitial = true;
    manager.showAdWall();
    ShadowLooper.idleMainLooper();
    // The first wall call only creates the SDK handle; the interstitial log line appears on the
    // second call.
    assertNotNull(manager.adSdk);
    assertFalse(logs("Dqoi").contains("interstitial shown"));
    manager.showAdWall();
    ShadowLooper.idleMainLooper();
    assertTrue(logs("Dqoi").contains("interstitial shown"));
  }

  @Test
  public void eighthCountShowsAnInterstitialAndDrawsTheNextThreshold() {
    Switches.showInterstitial = true;
    // The threshold starts at 8, so eight counts reach it without showing anything, though the SDK
    // handle already exists.
    for (int i = 0; i < 8; i++) {
      manager.countInterstitial();
    }
    assertNotNull(manager.adSdk);
    assertEquals(8, AppState.interstitialCount);
    assertFalse(logs("Dqoi").contains("interstitial shown"));

    // The ninth count passes the threshold. The counter drops to 0, one get and one show are
    // logged in that order, and a new threshold between 4 and 8 is drawn.
    manager.countInterstitial();
    assertEquals(0, AppState.interstitialCount);
    assertEquals(Arrays.asList("get YOUR_DAITS_SITE_ID", "interstitial shown"), logs("Dqoi"));
    assertTrue(AppState.interstitialThreshold >= 4 && AppState.interstitialThreshold <= 8);

    // These are the same start values as the first round, yet eight counts now end at zero. The
    // test pins that behaviour after a first show.
    AppState.interstitialCount = 0;
    AppState.interstitialThreshold = 8;
    for (int i = 0; i < 8; i++) {
      manager.countInterstitial();
    }
    assertEquals(0, AppState.interstitialCount);
  }

  @Test
  public void countingWithInterstitialsOffOnlyCounts() {
    // With the interstitial switch off, counting runs past the threshold of 8 to 9 and never
    // creates the SDK handle.
    for (int i = 0; i < 9; i++) {
      manager.countInterstitial();
    }
    assertEquals(9, AppState.interstitialCount);
    assertNull(manager.adSdk);
  }
}
