/*
 * Blessing tab: takes exactly four Chinese characters and shows them one per view beside the lines
 * of a Poem1. The poem's combined text is stored in fullText. Unlike the name and love tabs, it
 * adds no padding and uses the input as typed. onCreateView inflates layout1, binds the views,
 * runs generatePoem on a default phrase, and attaches listener classes built with this fragment.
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

public class Layout3Activity extends Fragment {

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
   * Length is checked before the character range, so a wrong-length entry gets the length message
   * even if it has non-Chinese characters. On either failure the views and fullText keep their
   * earlier contents.
   */
  final void generatePoem(String text) {
    if (text.length() != 4) {
      MessageUtil.show(getActivity(), "请输入4个字的祝福语");
      return;
    }
    if (!text.matches("[\\u4E00-\\u9FA5]+")) {
      MessageUtil.show(getActivity(), "请全部输入中文!");
      return;
    }
    
    // After both checks, text has exactly four characters, so each substring index is in range.
    charView1.setText(text.substring(0, 1));
    charView2.setText(text.substring(1, 2));
    charView3.setText(text.substring(2, 3));
    charView4.setText(text.substring(3, 4));

    Poem1 poem = PoemDatabase.getInstance().getRandomPoem();

    poemView1.setText(poem.getPoem1());
    poemView2.setText(poem.getPoem2());
    poemView3.setText(poem.getPoem3());
    poemView4.setText(poem.getPoem4());

    // Built from the input exactly as typed.
    fullText = poem.getFullString(text);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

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

    // A valid four-character default, so the first call fills every view.
    inputField.setText("金榜题名");
    generatePoem(inputField.getText().toString());
    
    createButton.setOnClickListener(new Layout3ClickListener(this));      
    recommendButton.setOnClickListener(new Layout3RecommendListener(this));      

    return view;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Page tracking for "layout3screen" happens only while Switches.showAds is true.
    if (Switches.showAds) {
      MobclickAgent.onPageEnd("layout3screen");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (Switches.showAds) {
      MobclickAgent.onPageStart("layout3screen");
    }
  }
}
