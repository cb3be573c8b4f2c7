package prisavio.app.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static prisavio.app.AppTestSupport.heads;
import static prisavio.app.AppTestSupport.logs;
import static prisavio.app.AppTestSupport.openTab;
import static prisavio.app.AppTestSupport.start;
import static prisavio.app.AppTestSupport.text;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;

import app.prisavio.utils.PoemDatabase;
import app.prisavio.utils.Switches;

import d.y.j.prisavio.utils.db.Poem1;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import prisavio.app.MainActivity;
import prisavio.app.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PoemTabsTest {

  /**
   * Returns the heads as heads() reads them back from the tab after the click; when the input is
   * rejected they remain as before, which the tests use to show that nothing changed.
   */
  private static String generate(View tab, String input) {
    ((EditText) tab.findViewById(R.id.edtv)).setText(input);
    tab.findViewById(R.id.btn_creat).performClick();
    return heads(tab);
  }

  @Test
  public void nameTabPadsTheNameAndRejectsWrongInput() throws Exception {
    MainActivity activity = start();
    View tab = openTab(activity, 0);
    // Padding depends on length: a two-character name gets 送上 after it, and a three-character name
    // gets 送.
    assertEquals("李白送上", generate(tab, "李白"));
    assertEquals("王小雪送", generate(tab, "王小雪"));
    // The four shown lines, read from text2, text4, text6 and text8, must together match one Poem1
    // row, so the tab shows a whole poem from PoemDatabase and not lines picked one by one.
    assertFalse(PoemDatabase.getInstance().db.findAllByWhere(Poem1.class, "poem1 = '"
        + text(tab, R.id.text2) + "' AND poem2 = '" + text(tab, R.id.text4) + "' AND poem3 = '"
        + text(tab, R.id.text6) + "' AND poem4 = '" + text(tab, R.id.text8) + "'").isEmpty());
    assertTrue(logs("MobclickAgent").contains("onEvent generate"));

    // Rejected input leaves the last poem in place: a one-character name keeps 王小雪送 and shows the
    // length toast.
    assertEquals("王小雪送", generate(tab, "张"));
    assertEquals("请输入2到4位的中文名字", ShadowToast.getTextOfLatestToast());
    // Five characters is also outside the 2 to 4 range.
    generate(tab, "欧阳小雪儿");
    assertEquals("请输入2到4位的中文名字", ShadowToast.getTextOfLatestToast());
    // ab has two characters, so the length rule holds and it is the all-Chinese rule that rejects
    // it.
    assertEquals("王小雪送", generate(tab, "ab"));
    assertEquals("请全部输入中文!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void loveTabPutsLoveBeforeTheName() throws Exception {
    View tab = openTab(start(), 1);
    assertEquals("我爱小雪", heads(tab));
    // Worked cases: 王小雪 (3) gives 爱王小雪 and 李白 (2) gives 我爱李白; 欧阳小雪 (4) gives 我爱小雪, which is both
    // its last two characters after 我爱 and the tab's starting text.
    assertEquals("爱王小雪", generate(tab, "王小雪"));
    assertEquals("我爱小雪", generate(tab, "欧阳小雪"));
    assertEquals("我爱李白", generate(tab, "李白"));
    generate(tab, "张");
    assertEquals("请输入2到4位的中文名字", ShadowToast.getTextOfLatestToast());
    generate(tab, "a1");
    assertEquals("请全部输入中文!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void wishTabTakesExactlyFourCharacters() throws Exception {
    View tab = openTab(start(), 2);
    assertEquals("金榜题名", heads(tab));
    assertEquals("一帆风顺", generate(tab, "一帆风顺"));
    // A two-character wish is refused with this tab's own toast, and the previous 一帆风顺 remains.
    assertEquals("一帆风顺", generate(tab, "万事"));
    assertEquals("请输入4个字的祝福语", ShadowToast.getTextOfLatestToast());
    generate(tab, "abcd");
    assertEquals("请全部输入中文!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void festiveTabListsTheOccasionsPhrases() throws Exception {
    MainActivity activity = start();
    // Goes through TabHost and the fragment manager instead of openTab so that the Layout4Activity
    // fragment itself can be found by its tag and its secondItems read; executePendingTransactions
    // makes the fragment and its view exist now.
    TabHost tabHost = (TabHost) activity.findViewById(android.R.id.tabhost);
    tabHost.setCurrentTab(3);
    activity.getSupportFragmentManager().executePendingTransactions();
    Layout4Activity fragment = (Layout4Activity) activity.getSupportFragmentManager().findFragmentByTag("喜庆");
    View tab = fragment.getView();
    assertEquals("天作之合", heads(tab));
    // Generating before any choice is made shows the same length toast as the name tab.
    tab.findViewById(R.id.btn_creat).performClick();
    assertEquals("请输入2到4位的中文名字", ShadowToast.getTextOfLatestToast());

    // Spinner selection listeners are notified through posted messages, so the looper is idled
    // before and after each setSelection.
    ShadowLooper.idleMainLooper();
    ((Spinner) tab.findViewById(R.id.sub_first)).setSelection(8);
    ShadowLooper.idleMainLooper();
    assertEquals(Arrays.asList("福如东海", "寿比南山", "松鹤延年", "福寿双全", "健康长寿"),
        fragment.secondItems);
    ((Spinner) tab.findViewById(R.id.sub_second)).setSelection(2);
    ShadowLooper.idleMainLooper();
    tab.findViewById(R.id.btn_creat).performClick();
    assertEquals("松鹤延年", heads(tab));

    // Switching away and back checks that the occasion spinner still has exactly 10 entries once
    // the tab's view is shown again.
    openTab(activity, 0);
    assertEquals(10, ((Spinner) openTab(activity, 3).findViewById(R.id.sub_first)).getCount());
  }

  @Test
  public void recommendSharesEachTabsFullPoem() throws Exception {
    MainActivity activity = start();
    List<String> heads = Arrays.asList("齐天大圣", "我爱小雪", "金榜题名", "天作之合");
    for (int i = 0; i < 4; i++) {
      View tab = openTab(activity, i);
      tab.findViewById(R.id.btn_recommend).performClick();
      Intent shared = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_SEND, shared.getAction());
      assertEquals("text/plain", shared.getType());
      String poem = shared.getStringExtra(Intent.EXTRA_TEXT);
      String[] lines = poem.split("\n");
      assertEquals("    " + heads.get(i), lines[0]);
      assertEquals(heads.get(i).charAt(0) + text(tab, R.id.text2) + "，", lines[1]);
      assertEquals(heads.get(i).charAt(3) + text(tab, R.id.text8) + "。", lines[4]);
    }
  }

  @Test
  public void aboutButtonsPraiseShowAdsAndRecordTheEvent() throws Exception {
    MainActivity activity = start();
    View tab = openTab(activity, 4);
    tab.findViewById(R.id.haoping).performClick();
    Intent market = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, market.getAction());
    assertEquals("market://details?id=d.y.j.prisavio", market.getDataString());

    // Switches.showWall is set before the click, and the looper is idled after it, before the Ads
    // log is checked for showAppWall with the id YOUR_APPWALL_AD_ID.
    Switches.showWall = true;
    tab.findViewById(R.id.chaping).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(logs("Ads").contains("showAppWall YOUR_APPWALL_AD_ID"));

    // The showWall button is checked by the analytics event it records, onEvent about.
    tab.findViewById(R.id.showWall).performClick();
    assertTrue(logs("MobclickAgent").contains("onEvent about"));
  }
}
