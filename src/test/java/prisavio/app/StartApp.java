/*
 * Builds MainActivity through Robolectric's full setup and drains the main looper. It then walks
 * the decor view tree twice, once to print the texts of the TextViews that are shown and once to
 * draw it into a bitmap that is saved as a PNG. Native graphics mode is what gives the drawn
 * bitmap real pixels.
 */
package prisavio.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: opens MainActivity as Android would, prints the texts on screen and writes
 * target/start.png. Run it as the README says; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Runs the work that setup left posted on the main looper, so the printed texts and the
    // picture show the screen after that work.
    ShadowLooper.idleMainLooper();
    View root = activity.getWindow().getDecorView();
    print(root);
    // The bitmap is sized from the laid-out decor view; a width or height of zero would make
    // createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path is relative to the working directory, so the target folder must already exist or
    // this throws.
    FileOutputStream out = new FileOutputStream("target/start.png");
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    out.close();
    System.out.println("wrote target/start.png");
  }

  private static void print(View view) {
    // Buttons and EditTexts are TextViews too, so their texts print; a shown TextView is printed
    // but not descended into, and isShown is false under any invisible ancestor.
    if (view instanceof TextView && view.isShown()) {
      System.out.println(((TextView) view).getText());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
