/*
 * Name tab: turns a Chinese name of 2 to 4 characters into a four-character head line shown one
 * character per view. Each character is paired with a line from a Poem1, and the combined text is
 * kept in fullText. onCreateView binds the views, runs generatePoem once on a default name, and
 * gives button clicks to listener classes built with this fragment.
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

public class Layout1Activity extends Fragment {

  /**
   * Package-private, like fullText, so other classes in this package can reach them.
   */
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
  /**
   * Starts empty and keeps its last value whenever input is rejected.
   */
  String fullText = "";
  
  /**
   * Bad input gets a message through MessageUtil and returns, leaving the views and fullText
   * unchanged. It needs the views that onCreateView binds.
   */
  final void generatePoem(final String text) {
    if (text.length() < 2 || text.length() > 4) {
      MessageUtil.show(getActivity(), "请输入2到4位的中文名字");
      return;
    }
    
    // Every character must be in U+4E00 to U+9FA5, the common CJK ideographs, so letters, digits
    // and spaces fail.
    if (!text.matches("[\\u4E00-\\u9FA5]+")) {
      MessageUtil.show(getActivity(), "请全部输入中文!");
      return;
    }
    
    String nText = text;
    
    // Pads to exactly four characters so the four substring calls below stay in range. Two
    // characters get 送上 appended (小雪 becomes 小雪送上), three get 送, and four stay as typed.
    if (nText.matches("[\\u4E00-\\u9FA5]+") && nText.length() >= 2 && nText.length() <= 4) {
        if (nText.length() == 2) {
          nText += "送上";
        }
        else if (nText.length() == 3) {
          nText += "送";
        }
      }
      
    charView1.setText(nText.substring(0, 1));
    charView2.setText(nText.substring(1, 2));
    charView3.setText(nText.substring(2, 3));
    charView4.setText(nText.substring(3, 4));

    // Each call gets a poem from getRandomPoem and fills all four lines from that one object.
    Poem1 poem = PoemDatabase.getInstance().getRandomPoem();
    poemView1.setText(poem.getPoem1());
    poemView2.setText(poem.getPoem2());
    poemView3.setText(poem.getPoem3());
    poemView4.setText(poem.getPoem4());

    // Built from the padded text, not the raw input.
    fullText = poem.getFullString(nText);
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

    // The default is four characters, so the first call passes both checks. It must follow the
    // findViewById calls, because generatePoem writes to those views.
    inputField.setText("齐天大圣");
    generatePoem(inputField.getText().toString());
    
    createButton.setOnClickListener(new Layout1ClickListener(this));      
    recommendButton.setOnClickListener(new Layout1RecommendListener(this));      

    return view;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Page end and start for "layout1screen" depend on Switches.showAds.
    if (Switches.showAds) {
      MobclickAgent.onPageEnd("layout1screen");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (Switches.showAds) {
      MobclickAgent.onPageStart("layout1screen");
    }
  }
}
