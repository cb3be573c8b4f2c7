/*
 * Hosts the app's five fragment tabs and sets up ads and analytics. onCreate opens the poem
 * database, loads the stored config into the static Switches flags, and registers a ConfigListener
 * so later online parameters arrive through ConfigUpdateTask. It then builds the tab bar from
 * three parallel arrays and places the banner. ConfigUpdateTask calls loadConfig and initAdView
 * again after it saves new flags.
 */
package prisavio.app;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import prisavio.app.type.AboutActivity;
import prisavio.app.type.Layout1Activity;
import prisavio.app.type.Layout2Activity;
import prisavio.app.type.Layout3Activity;
import prisavio.app.type.Layout4Activity;
import d.y.j.prisavio.utils.db.DyjConfig;
import app.prisavio.utils.AppState;
import app.prisavio.utils.PoemDatabase;
import app.prisavio.utils.Switches;

public class MainActivity extends FragmentActivity {

  /**
   * Created together with the activity, so tasks that ConfigListener posts run on the thread that
   * constructed it.
   */
  Handler handler = new Handler();
  private LayoutInflater inflater;

  private FragmentTabHost tabHost;
  /**
   * Parallel to tabIcons and tabTitles, where index i of each describes one tab. The tab loop
   * takes its count from this array, so the other two need at least as many entries.
   */
  private Class[] tabClasses = new Class[] { 
    Layout1Activity.class, 
    Layout2Activity.class, 
    Layout3Activity.class, 
    Layout4Activity.class, 
    AboutActivity.class 
  };

  private int[] tabIcons = new int[] {
    R.drawable.tab_home_btn, 
    R.drawable.tab_message_btn,
    R.drawable.tab_selfinfo_btn, 
    R.drawable.tab_square_btn,
    R.drawable.tab_more_btn };

  private String[] tabTitles = new String[] { 
    "名字",
    "爱情",
    "祝福",
    "喜庆",
    "关于"
  };


  /**
   * Expects a stored row with id 1, because its getters are called at once, and PoemDatabase.init
   * must already have run. Reassigns config, then copies three flags into Switches.
   */
  final void loadConfig() {
    PoemDatabase database = PoemDatabase.getInstance();
    config = database.db.findById("1", DyjConfig.class);
    Switches.showBanner = config.isShowBanner();
    Switches.showInterstitial = config.isShowChaping();
    Switches.showWall = config.isShowWall();
    config.isShowDaoYouDao();
  }

  /**
   * Must run after setContentView, because the banner container is looked up by id.
   */
  final void initAdView() {
    RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adonContainerView);
    AppState.adController.showBanner(adLayout);
  }

  DyjConfig config;

  @Override
  public void onBackPressed() {
    AppState.adController.showExitAd();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_tab_layout);	
    // Must come before loadConfig on the next line, which reads through
    // PoemDatabase.getInstance().
    PoemDatabase.init(this);
    loadConfig();
    MobclickAgent.updateOnlineConfig(this);
    // Registered after loadConfig, so a posted update finds config already loaded.
    MobclickAgent.setOnlineConfigureListener(new ConfigListener(this));

    AppState.activity = this;
    AppState.adController.initAds();
    MobclickAgent.openActivityDurationTrack(false);
    MobclickAgent.setDebugMode(true);
    inflater = LayoutInflater.from(this);
    tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
    tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
    for (int i = 0, size = tabClasses.length; i < size; i++) {

      // The title also serves as the tab's tag.
      TabHost.TabSpec spec = tabHost.newTabSpec(tabTitles[i]);
      View tabView = inflater.inflate(R.layout.tab_item_view, null);

      ImageView iconView = (ImageView) tabView.findViewById(R.id.imageview);
      iconView.setImageResource(tabIcons[i]);

      TextView titleView = (TextView) tabView.findViewById(R.id.textview);
      titleView.setText(tabTitles[i]);

      tabHost.addTab(spec.setIndicator(tabView), tabClasses[i], null);

      // getChildAt(i) is the tab just added, because tabs are added in index order.
      tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.selector_tab_background);

    }
    initAdView();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Session callbacks are made only while Switches.showAds is true.
    if (Switches.showAds) {
      MobclickAgent.onPause(this);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (Switches.showAds) {
      MobclickAgent.onResume(this);
    }
  }
}
