/*
 * Shared setup for the Robolectric tests. newProcess resets every static the app keeps, start adds
 * a fully set-up MainActivity on top, and the other helpers read views and logs or write online
 * parameters. Tests call start or newProcess first, so no switch, count or inventory carries over
 * from an earlier test.
 */
package prisavio.app;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import app.prisavio.utils.AdController;
import app.prisavio.utils.AppState;
import app.prisavio.utils.PoemDatabase;
import app.prisavio.utils.Switches;

import com.brarofen.ads.sdk.loader.Fetcher;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as a new process would and reads what it shows and records. */
public final class AppTestSupport {

  /** Puts back the static state that a new process starts with; the app's files stay. */
  public static void newProcess() throws Exception {
    // Clearing the database singleton makes the next getInstance open it afresh; the file on disk
    // stays.
    Field instance = PoemDatabase.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    // The controller is created by class name, with setAccessible and the no-argument constructor,
    // so that constructor needs no public access.
    Constructor<?> manager = Class.forName("app.prisavio.utils.AdManager").getDeclaredConstructor();
    manager.setAccessible(true);
    AppState.adController = (AdController) manager.newInstance();
    AppState.interstitialCount = 0;
    // 8 is the starting threshold that AdManagerTest's counting relies on.
    AppState.interstitialThreshold = 8;
    // Ads are on in general, but each ad kind is off until a test or the online parameters turn it
    // on.
    Switches.showAds = true;
    Switches.showBanner = false;
    Switches.showWall = false;
    Switches.showInterstitial = false;
    Fetcher.INVENTORY.clear();
    // With the property cleared there are no online parameters until onlineConfig sets it again.
    System.clearProperty(MobclickAgent.CONFIG_PROPERTY);
  }

  /**
   * Resets the statics, then creates, starts and resumes MainActivity, and drains posted work so
   * the first screen is complete.
   */
  public static MainActivity start() throws Exception {
    newProcess();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    return activity;
  }

  /** Points the analytics stand-in's online parameters at a file holding json. */
  public static void onlineConfig(String json) throws Exception {
    // A new temporary file on every call. newProcess clears the property pointing to it but leaves
    // the file.
    File file = File.createTempFile("online", ".json");
    FileWriter writer = new FileWriter(file);
    writer.write(json);
    writer.close();
    System.setProperty(MobclickAgent.CONFIG_PROPERTY, file.getPath());
  }

  /** Opens tab index and gives its root view. */
  public static View openTab(MainActivity activity, int index) {
    TabHost tabHost = (TabHost) activity.findViewById(android.R.id.tabhost);
    tabHost.setCurrentTab(index);
    ShadowLooper.idleMainLooper();
    // Each tab is a fragment tagged with its tab's tag, so the root view comes from the fragment
    // manager.
    return activity.getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag()).getView();
  }

  public static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** The four head characters shown. */
  public static String heads(View root) {
    return text(root, R.id.text1) + text(root, R.id.text3) + text(root, R.id.text5) + text(root, R.id.text7);
  }

  /**
   * Keeps only the message text of the lines logged so far under the tag, oldest first.
   * ShadowLog.clear empties them.
   */
  public static List<String> logs(String tag) {
    List<String> messages = new ArrayList<String>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      messages.add(item.msg);
    }
    return messages;
  }

  /** Runs the main looper until done holds, for work that comes from other threads. */
  public static void idleUntil(Callable<Boolean> done) throws Exception {
    // Waits at most 500 rounds of 10 ms, about five seconds. On timeout it returns quietly, so the
    // caller's next assertion reports the failure.
    for (int i = 0; i < 500 && !done.call(); i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
  }
}
