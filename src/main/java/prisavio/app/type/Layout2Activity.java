/*
 * Love tab: uses the same layout and flow as the name tab, but builds a four-character head line
 * that puts 我爱 or 爱 before the name. generatePoem checks for 2 to 4 Chinese characters and builds
 * the line. It fills the character and poem views from a Poem1 and stores fullText. onCreateView
 * binds the views, runs it once on a default, and attaches listener classes built with this
 * fragment.
 */
package prisavio.app.type;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import prisavio.app.R;
import d.y.j.prisavio.utils.db.Poem1;
import app.prisavio.utils.MessageUtil;
import app.prisavio.utils.PoemDatabase;
import app.prisavio.utils.Switches;

public class Layout2Activity extends Fragment {

  EditText inputField;
  private Button createButton;
  private Button recommendButton;
  private TextView charView1;
  private TextView poemView1;
  private TextView charView2;
  private TextView poemView2;
  private TextView charView3;
  private TextView poemView3;
  private TextView charView4;
  private TextView poemView4;
  String fullText = "";

  /**
   * Wrong length or non-Chinese input gets a message and returns without touching the views or
   * fullText.
   */
  final void generatePoem(final String text) {
    if (text.length() < 2 || text.length() > 4) {
      MessageUtil.show(getActivity(), "请输入2到4位的中文名字");
      return;
    }
    
    if (!text.matches("[\\u4E00-\\u9FA5]+")) {
      MessageUtil.show(getActivity(), "请全部输入中文!");
      return;
    }
    
    String nText = text;
    
    // Always four characters afterwards. Two characters get 我爱 in front (小雪 gives 我爱小雪) and three
    // get 爱 (王小雪 gives 爱王小雪). Four characters keep only their last two after 我爱, so any four
    // ending in 小雪 give 我爱小雪.
    if (nText.matches("[\\u4E00-\\u9FA5]+") && nText.length() >= 2 && nText.length() <= 4) {
      if (nText.length() == 2) {
        nText = "我爱" + nText;
      }
      else if (nText.length() == 3) {
        nText = "爱" + nText;
      }
      else {
        nText = "我爱" + nText.substring(2, 4); 
      }
    }
    
    charView1.setText(nText.substring(0, 1));
    charView2.setText(nText.substring(1, 2));
    charView3.setText(nText.substring(2, 3));
    charView4.setText(nText.substring(3, 4));

    Poem1 poem = PoemDatabase.getInstance().getRandomPoem();

    poemView1.setText(poem.getPoem1());
    poemView2.setText(poem.getPoem2());
    poemView3.setText(poem.getPoem3());
    poemView4.setText(poem.getPoem4());

    // Built from the rewritten line, which drops the first two characters of a four-character
    // input.
    fullText = poem.getFullString(nText);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Inflates layout1, so the view ids are the same as the name tab's.
    View view = inflater.inflate(R.layout.layout1, container, false);

    inputField      = (EditText) view.findViewById(R.id.edtv);
    createButton    = (Button) view.findViewById(R.id.btn_creat);
    recommendButton = (Button) view.findViewById(R.id.btn_recommend);
    charView1       = (TextView) view.findViewById(R.id.text1);
    poemView1       = (TextView) view.findViewById(R.id.text2);
    charView2       = (TextView) view.findViewById(R.id.text3);
    poemView2       = (TextView) view.findViewById(R.id.text4);
    charView3       = (TextView) view.findViewById(R.id.text5);
    poemView3       = (TextView) view.findViewById(R.id.text6);
    charView4       = (TextView) view.findViewById(R.id.text7);
    poemView4       = (TextView) view.findViewById(R.id.text8);

    // The default has four characters and comes out unchanged: 我爱 followed by its last two
    // characters, 小雪.
    inputField.setText("我爱小雪");
    generatePoem(inputField.getText().toString());
    

    createButton.setOnClickListener(new Layout2ClickListener(this));      
    recommendButton.setOnClickListener(new Layout2RecommendListener(this));      

    return view;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Page tracking for "layout2screen" happens only while Switches.showAds is true.
    if (Switches.showAds) {
      MobclickAgent.onPageEnd("layout2screen");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (Switches.showAds) {
      MobclickAgent.onPageStart("layout2screen");
    }
  }
}
