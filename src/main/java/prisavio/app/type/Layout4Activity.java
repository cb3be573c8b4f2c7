/*
 * Fragment that shows a four-character name, one character per line, beside the four lines of a
 * randomly drawn Poem1. Choosing a category in the first spinner makes Layout4SpinnerListener
 * refill the second spinner from Poem2 rows. Choosing an entry there makes
 * Layout4SecondSpinnerListener store it in selectedSecond. The create button then passes
 * selectedSecond to showPoemFor. Page analytics start in onResume and end in onPause, only while
 * Switches.showAds is on.
 */
package prisavio.app.type;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import prisavio.app.R;
import app.prisavio.utils.MessageUtil;
import app.prisavio.utils.PoemDatabase;
import app.prisavio.utils.Switches;
import d.y.j.prisavio.utils.db.Poem1;

import java.util.ArrayList;
import java.util.List;

public class Layout4Activity extends Fragment {

	/**
	 * The first spinner lists categories; the second is refilled by Layout4SpinnerListener
	 * whenever the first selection changes.
	 */
	Spinner firstSpinner, secondSpinner;
	/**
	 * Both the adapter and its list are replaced with new instances on each first-spinner
	 * selection, and Layout4SecondSpinnerListener reads the selected item from whichever adapter
	 * is current.
	 */
	ArrayAdapter<String> secondAdapter;
	List<String> secondItems;

	private Button createButton;
	private Button recommendButton;

	// textviews for display
	private TextView firstCharView;
	private TextView poem1View;
	private TextView secondCharView;
	private TextView poem2View;
	private TextView thirdCharView;
	private TextView poem3View;
	private TextView fourthCharView;
	private TextView poem4View;

	// export full poem here
	String fullPoem = "";


	private ArrayAdapter<String> firstAdapter;

	private List<String> firstItems = new ArrayList<String>();


	/**
	 * Written by Layout4SecondSpinnerListener and read by the create button; while it is still
	 * empty, showPoemFor only shows the length message.
	 */
	String selectedSecond = "";
	/**
	 * Rejects names shorter than 2 or longer than 4 characters, or with any character outside
	 * U+4E00–U+9FA5, showing a message and leaving the views unchanged.
	 */
	final void showPoemFor(String chineseName) {
		
		if (chineseName.length() < 2 || chineseName.length() > 4) {
			MessageUtil.show(getActivity(), "请输入2到4位的中文名字");
			return;
		} else if (!chineseName.matches("[\\u4E00-\\u9FA5]+")) {
			MessageUtil.show(getActivity(), "请全部输入中文!");
			return;
		} else if (chineseName.matches("[\\u4E00-\\u9FA5]+") && chineseName.length() >= 2 && chineseName.length() <= 4) {
			// Pads to exactly four characters so that the four single-character substrings below
			// stay in range: two characters get two appended, three get one, and four are left as
			// they are.
			if (chineseName.length() == 2) {
				chineseName += "送上";
			} else if (chineseName.length() == 3) {
				chineseName += "送";
			}
		}

		firstCharView.setText(chineseName.substring(0, 1));
		secondCharView.setText(chineseName.substring(1, 2));
		thirdCharView.setText(chineseName.substring(2, 3));
		fourthCharView.setText(chineseName.substring(3, 4));

		// The poem is drawn at random and does not depend on the name; its four lines fill the
		// four poem views in order.
		Poem1 poem = PoemDatabase.getInstance().getRandomPoem();
			poem1View.setText(poem.getPoem1());
			poem2View.setText(poem.getPoem2());
			poem3View.setText(poem.getPoem3());
			poem4View.setText(poem.getPoem4());

			// Keeps the padded name combined with the poem as the text for export.
			fullPoem = poem.getFullString(chineseName);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.layout4, container, false);
		
		firstSpinner = (Spinner) view.findViewById(R.id.sub_first);
		secondSpinner = (Spinner) view.findViewById(R.id.sub_second);
		
		createButton = (Button) view.findViewById(R.id.btn_creat);
		recommendButton = (Button) view.findViewById(R.id.btn_recommend);
		
		// init the eight text views
		firstCharView = (TextView) view.findViewById(R.id.text1);
		poem1View = (TextView) view.findViewById(R.id.text2);
		secondCharView = (TextView) view.findViewById(R.id.text3);
		poem2View = (TextView) view.findViewById(R.id.text4);
		thirdCharView = (TextView) view.findViewById(R.id.text5);
		poem3View = (TextView) view.findViewById(R.id.text6);
		fourthCharView = (TextView) view.findViewById(R.id.text7);
		poem4View = (TextView) view.findViewById(R.id.text8);
		
		// Order matters: Layout4SpinnerListener queries Poem2 with _id = position + 1, so this
		// list must follow the _id order. The fragment outlives its view, so the list is refilled.
		firstItems.clear();
		firstItems.add("贺新婚");
		firstItems.add("贺新居落成");
		firstItems.add("贺商店迁移");
		firstItems.add("贺商店開幕");
		firstItems.add("贺金融界");
		firstItems.add("赠政界");
		firstItems.add("贺当选");
		firstItems.add("贺医界");
		firstItems.add("祝寿");
		firstItems.add("传统节日");
		
		// The adapter is backed by firstItems, so the spinner shows the categories in list order.
		firstAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, firstItems);

		firstSpinner.setAdapter(firstAdapter);
		// Each category selection rebuilds the second spinner through Layout4SpinnerListener.
		firstSpinner.setOnItemSelectedListener(new Layout4SpinnerListener(this));
		firstSpinner.setOnFocusChangeListener(new Layout4FocusListener(this));
		
		// default poem
		showPoemFor("天作之合");
		
		// bind button listener
		createButton.setOnClickListener(new Layout4ClickListener(this));
		recommendButton.setOnClickListener(new Layout4RecommendListener(this));
		
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with onPageStart in onResume, so each visible period of this page is reported as
		// one span.
		if (Switches.showAds) {
			MobclickAgent.onPageEnd("layout4screen");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (Switches.showAds) {
			MobclickAgent.onPageStart("layout4screen");
		}
	}

}
