/*
 * Drives AdBanner end to end. Ads are placed in the Fetcher's static INVENTORY, and the banner is
 * shown in the main screen's container. The tests then inspect the ViewPager pages, each tagged
 * with its AppInfo. They cover filling the pages, fetching more ads as pages are reached,
 * rebuilding on a forward refresh, ending the slide timer with the screen, and the install
 * button's download flow.
 */
package com.brarofen.ads.sdk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static prisavio.app.AppTestSupport.logs;
import static prisavio.app.AppTestSupport.newProcess;
import static prisavio.app.AppTestSupport.start;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.prisavio.utils.AppState;
import app.prisavio.utils.Switches;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.loader.Fetcher;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import prisavio.app.AppTestSupport;
import prisavio.app.MainActivity;
import prisavio.app.R;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

  /**
   * Appends to the shared inventory the fetcher serves from, in call order. newProcess clears the
   * inventory, so each test stocks its own ads.
   */
  private static AppInfo stock(String name, String packageName) {
    AppInfo ad = new AppInfo();
    ad.title = name;
    ad.description = name + "的介绍";
    ad.packageName = packageName;
    Fetcher.INVENTORY.add(ad);
    return ad;
  }

  /**
   * Builds a banner directly, bypassing the ad controller and its switch. The container is made
   * visible here because the banner switch stays off. Idling the looper applies the first fetch,
   * which BannerFetchCallback posts to the UI handler.
   */
  private static AdBanner showBanner() {
    RelativeLayout layout = (RelativeLayout) AppState.activity.findViewById(R.id.adonContainerView);
    layout.setVisibility(View.VISIBLE);
    AdBanner banner = new AdBanner(AppState.activity, "YOUR_BANNER_AD_ID");
    banner.show(layout);
    ShadowLooper.idleMainLooper();
    return banner;
  }

  /**
   * Jumps without animation, then drains the looper so the selection, the timer restart and any
   * fetch it triggers are applied before the test asserts.
   */
  private static void moveTo(ViewPager pager, int page) {
    pager.setCurrentItem(page, false);
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void bannerSwitchFillsThePagerWithTheFetchedAds() throws Exception {
    start();
    AppInfo[] ads = { stock("甲", "a.b.one"), stock("乙", "a.b.two"), stock("丙", "a.b.three") };
    Switches.showBanner = true;
    final RelativeLayout layout = (RelativeLayout) AppState.activity.findViewById(R.id.adonContainerView);
    AppState.adController.showBanner(layout);
    // Through the controller the banner loads off the main thread, so the test waits until the
    // pager holds at least one page view.
    AppTestSupport.idleUntil(new Callable<Boolean>() {
      public Boolean call() {
        return layout.getChildCount() > 0 && ((ViewPager) layout.getChildAt(0)).getChildCount() > 0;
      }
    });
    ViewPager pager = (ViewPager) layout.getChildAt(0);
    assertEquals(View.VISIBLE, pager.getVisibility());
    for (int i = 0; i < 3; i++) {
      moveTo(pager, i);
      // Pages are found by tag, because the pager's child order need not match the item order.
      View page = pager.findViewWithTag(ads[i]);
      assertEquals(ads[i].title, ((TextView) page.findViewById(R.id.banner_ad_title)).getText());
      assertEquals(ads[i].description, ((TextView) page.findViewById(R.id.banner_ad_sub_title)).getText());
    }
  }

  @Test
  public void lastPageFetchesMoreOnceAndTheTimerSlides() throws Exception {
    start();
    for (int i = 0; i < 5; i++) {
      stock("广告" + i, "a.b.c" + i);
    }
    AdBanner banner = showBanner();
    // The first fetch yields three of the five stocked ads, and the slide timer is already
    // running.
    assertEquals(3, banner.adapter.items.size());
    assertNotNull(banner.swipeTimer);
    // Selecting page 1 fetches the remaining two, in inventory order, so item 4 is the fifth ad
    // stocked.
    moveTo(banner.containerView, 1);
    assertEquals(5, banner.adapter.items.size());
    assertEquals("广告4", banner.adapter.items.get(4).title);

    // A sixth ad is stocked at page 4. Moving to page 9, which is item 4 again on the next round
    // of five, fetches nothing more.
    moveTo(banner.containerView, 4);
    stock("广告5", "a.b.c5");
    moveTo(banner.containerView, 4 + 5);
    assertEquals(5, banner.adapter.items.size());

    // Running the task by hand posts one slide. After the looper drains, the pager stands one page
    // on, from 9 to 10.
    new SlideTimerTask(banner).run();
    ShadowLooper.idleMainLooper();
    assertEquals(10, banner.containerView.getCurrentItem());
  }

  @Test
  public void forwardRefreshRebuildsTheShownPages() throws Exception {
    start();
    AppInfo old = stock("旧", "a.b.old");
    AdBanner banner = showBanner();
    // Clearing and restocking, then fetching directly, must replace the shown pages rather than
    // add to them.
    Fetcher.INVENTORY.clear();
    AppInfo fresh = stock("新", "a.b.new");
    banner.fetcher.fetch();
    ShadowLooper.idleMainLooper();
    // The old ad's page is gone and the new ad's page is present, so the views were rebuilt.
    assertNull(banner.containerView.findViewWithTag(old));
    assertNotNull(banner.containerView.findViewWithTag(fresh));
  }

  @Test
  public void timerEndsOnceTheScreenIsClosed() throws Exception {
    // Uses its own ActivityController instead of start, so the screen can be torn down through its
    // lifecycle.
    newProcess();
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
    stock("甲", "a.b.one");
    AdBanner banner = showBanner();
    screen.pause().stop().destroy();
    // After destroy the pager has no window token, so this tick cancels the timer instead of
    // sliding.
    new SlideTimerTask(banner).run();
    ShadowLooper.idleMainLooper();
    try {
      // A java.util.Timer rejects new tasks after cancel with IllegalStateException, which proves
      // the timer ended.
      banner.swipeTimer.schedule(new SlideTimerTask(banner), 1000);
      fail("the slide timer still runs");
    } catch (IllegalStateException cancelled) {
    }
  }

  @Test
  public void installButtonDownloadsAppsNotInstalled() throws Exception {
    start();
    AppInfo fresh = stock("新", "a.b.notinstalled");
    // The test treats this package as already installed: the button below keeps its label when
    // clicked.
    AppInfo installed = stock("旧", "d.y.j.prisavio");
    AdBanner banner = showBanner();
    View page = banner.containerView.findViewWithTag(fresh);
    Button button = (Button) page.findViewById(R.id.banner_ad_action_button);
    assertEquals("安装", button.getText());
    // The click sets the in-progress label and logs at once. The finished label comes only after
    // the looper runs, through BannerDownloadCallback.
    button.performClick();
    assertEquals("下载中", button.getText());
    assertTrue(logs("LogHelper").contains("banner download a.b.notinstalled"));
    ShadowLooper.idleMainLooper();
    assertEquals("下载完成", button.getText());

    Button other = (Button) banner.containerView.findViewWithTag(installed)
        .findViewById(R.id.banner_ad_action_button);
    other.performClick();
    assertEquals("安装", other.getText());

    // A click on the page outside the button is logged separately, as otherClicks.
    page.performClick();
    assertTrue(logs("LogHelper").contains("banner otherClicks a.b.notinstalled"));
  }
}
