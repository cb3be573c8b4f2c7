/*
 * Tests how online parameters become ad switches. A maxversion entry and an app entry holding a
 * string of flags are turned into the Switches and saved in config row 1, which a later start
 * reads back. A missing maxversion or a malformed flag string brings a hint toast. For example,
 * maxversion "1" with "0101" gives banner on, wall off, interstitial on and DaoYouDao off.
 */
package prisavio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static prisavio.app.AppTestSupport.newProcess;
import static prisavio.app.AppTestSupport.onlineConfig;

import android.view.View;

import app.prisavio.utils.PoemDatabase;
import app.prisavio.utils.Switches;

import d.y.j.prisavio.utils.db.DyjConfig;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigUpdateTest {

  /** Starts the app with these online parameters and gives the saved switches. */
  private static List<Boolean> startWith(String json) throws Exception {
    newProcess();
    onlineConfig(json);
    Robolectric.buildActivity(MainActivity.class).setup();
    ShadowLooper.idleMainLooper();
    DyjConfig saved = PoemDatabase.getInstance().db.findById(1, DyjConfig.class);
    return Arrays.asList(saved.isShowBanner(), saved.isShowWall(), saved.isShowChaping(),
        saved.isShowDaoYouDao());
  }

  @Test
  public void channelValueSetsTheSwitchesAndSurvivesARestart() throws Exception {
    assertEquals(Arrays.asList(true, false, true, false),
        startWith("{\"maxversion\": \"1\", \"prisavio\": \"0101\"}"));
    assertTrue(Switches.showBanner);
    assertFalse(Switches.showWall);
    assertTrue(Switches.showInterstitial);
    // The banner switch also shows the banner, which loads off the main thread, so the container's
    // visibility is polled.
    final View banner = app.prisavio.utils.AppState.activity.findViewById(R.id.adonContainerView);
    AppTestSupport.idleUntil(new Callable<Boolean>() {
      public Boolean call() {
        return banner.getVisibility() == View.VISIBLE;
      }
    });
    assertEquals(View.VISIBLE, banner.getVisibility());

    // The second start clears both the Switches and the parameter file. The banner being on again
    // therefore comes from the saved config row.
    AppTestSupport.start();
    assertTrue(Switches.showBanner);
  }

  @Test
  public void missingMaxversionOnlyHints() throws Exception {
    // Without maxversion a config row is still saved, but with every flag off.
    assertEquals(Arrays.asList(false, false, false, false), startWith("{\"prisavio\": \"0101\"}"));
    assertEquals("请设置友盟在线参数， 内容为maxversion", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void wrongChannelValueHintsAndTurnsAllOn() throws Exception {
    // A two-character value saves all four flags on and shows a hint.
    assertEquals(Arrays.asList(true, true, true, true),
        startWith("{\"maxversion\": \"1\", \"prisavio\": \"01\"}"));
    assertEquals("请设置友盟在线参数， channel为prisavio", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void olderVersionTurnsAllOn() throws Exception {
    // With maxversion "2", all four are saved on, and the live switches follow.
    assertEquals(Arrays.asList(true, true, true, true),
        startWith("{\"maxversion\": \"2\", \"prisavio\": \"1111\"}"));
    assertTrue(Switches.showWall && Switches.showInterstitial);
  }
}
