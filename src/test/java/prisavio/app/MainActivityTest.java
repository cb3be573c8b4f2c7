package prisavio.app;

import static org.junit.Assert.assertEquals;

import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startShowsFiveTabs() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    TabWidget tabs = (TabWidget) activity.findViewById(android.R.id.tabs);
    assertEquals(5, tabs.getTabCount());
    TextView text1 = (TextView) activity.findViewById(R.id.text1);
    assertEquals("齐", text1.getText().toString());
  }
}
