/*
 * Shows the about tab: a scrolling notice and three buttons whose clicks go to listener classes
 * constructed with this fragment. It also reports page start and end under "aboutscreen" while ads
 * are on.
 */
package prisavio.app.type;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import prisavio.app.R;
import prisavio.type.compoment.AutoScrollTextView;
import app.prisavio.utils.Switches;

public class AboutActivity extends Fragment {

  private Button interstitialButton;
  private Button wallButton;
  private AutoScrollTextView scrollText;
  private Button praiseButton;
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.about, container, false);

    scrollText = (AutoScrollTextView)view.findViewById(R.id.autoTxt);
    praiseButton  = (Button)view.findViewById(R.id.haoping);
    interstitialButton  = (Button)view.findViewById(R.id.chaping);
    wallButton  = (Button)view.findViewById(R.id.showWall);

    scrollText.setScrollText("注：本程序所有资源均来源于网络，\n仅供用于学习，\n如果侵犯了您的权利，\n请尽快通知作者，\n我会在收到通知第一时间对本应用做下架处理。");
    scrollText.setScrollSpeed(1f);
    // Turns scrolling on through the public field; invalidate requests a redraw so the view draws
    // with the text and speed just set.
    scrollText.isScrolling = true;
    scrollText.invalidate();

    // Each listener is given this fragment as its constructor argument.
    praiseButton.setOnClickListener(new PraiseClickListener(this));      
    interstitialButton.setOnClickListener(new InterstitialClickListener(this));      
    wallButton.setOnClickListener(new AboutClickListener(this));      

    return view;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Start and end use the same page name and both depend on Switches.showAds, so they are
    // reported together.
    if (Switches.showAds) {
      MobclickAgent.onPageEnd("aboutscreen");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (Switches.showAds) {
      MobclickAgent.onPageStart("aboutscreen");
    }
  }
}
