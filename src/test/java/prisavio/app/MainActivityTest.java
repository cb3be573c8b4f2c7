/*
 * End-to-end checks of the main screen. The first start leaves a non-trivial database and shows
 * five tabs with the first poem. The back key either finishes the activity or first leads to an
 * exit ad. Analytics see sessions and pages only while ads are on.
 */
package prisavio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static prisavio.app.AppTestSupport.heads;
import static prisavio.app.AppTestSupport.logs;
import static prisavio.app.AppTestSupport.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import app.prisavio.utils.PoemDatabase;
import app.prisavio.utils.Switches;

import d.y.j.prisavio.utils.db.Poem1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void startShowsFiveTabsAndTheFirstPoem() throws Exception {
    MainActivity activity = start();
    // At least 50 × 1024 = 51200 bytes, so the database is more than an empty file.
    assertTrue(activity.getDatabasePath("data.db").length() >= 50 * 1024);
    // A fresh process with no online parameters keeps every ad switch off.
    assertFalse(Switches.showBanner || Switches.showWall || Switches.showInterstitial);
    TabWidget tabs = (TabWidget) activity.findViewById(android.R.id.tabs);
    String[] titles = { "名字", "爱情", "祝福", "喜庆", "关于" };
    assertEquals(5, tabs.getTabCount());
    for (int i = 0; i < 5; i++) {
      View tab = tabs.getChildTabViewAt(i);
      assertEquals(titles[i], ((TextView) tab.findViewById(R.id.textview)).getText());
      assertNotNull(((ImageView) tab.findViewById(R.id.imageview)).getDrawable());
      // Only the first tab starts selected.
      assertEquals(i == 0, tab.isSelected());
    }
    View root = activity.getWindow().getDecorView();
    // The four head characters come from the odd-numbered text views.
    assertEquals("齐天大圣", heads(root));
    String line = ((TextView) root.findViewById(R.id.text2)).getText().toString();
    // The line shown in text2 must match a row in Poem1's poem1 column.
    assertFalse(PoemDatabase.getInstance().db.findAllByWhere(Poem1.class, "poem1 = '" + line + "'")
        .isEmpty());
  }

  @Test
  public void backKeyFinishesOrShowsTheExitAd() throws Exception {
    MainActivity activity = start();
    // With interstitials off, a single back press finishes the activity.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());

    activity = start();
    Switches.showInterstitial = true;
    // With interstitials on, the first press does not finish. After the second, the exit ad has
    // been shown and the activity finishes.
    activity.onBackPressed();
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(logs("Dqoi").contains("exit ad shown"));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void sessionsAndPagesReachAnalyticsWhileAdsAreOn() throws Exception {
    AppTestSupport.newProcess();
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    // Pausing right after setup yields both session events and the first tab's page start and end.
    controller.pause();
    assertTrue(logs("MobclickAgent").contains("onResume MainActivity"));
    assertTrue(logs("MobclickAgent").contains("onPause MainActivity"));
    assertTrue(logs("MobclickAgent").contains("onPageStart layout1screen"));
    assertTrue(logs("MobclickAgent").contains("onPageEnd layout1screen"));

    ShadowLog.clear();
    // With ads off, resuming sends nothing to analytics, not even the session.
    Switches.showAds = false;
    controller.resume();
    assertTrue(logs("MobclickAgent").isEmpty());
  }
}
