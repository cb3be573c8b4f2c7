/*
 * Checks AutoScrollTextView's scrolling by calling onDraw directly. The state is read back through
 * a real Parcel round trip of onSaveInstanceState, so every check also exercises ScrollState's
 * writeToParcel and CREATOR. Native graphics mode makes text widths come from real font
 * measurement against the laid-out view width.
 */
package prisavio.type.compoment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoScrollTextViewTest {

  private static AutoScrollTextView view(String text, int width) {
    AutoScrollTextView view = new AutoScrollTextView(RuntimeEnvironment.getApplication());
    view.setScrollText(text);
    // Speed 1 lets two draws be checked as an offset change of exactly 2.
    view.setScrollSpeed(1f);
    view.layout(0, 0, width, 40);
    return view;
  }

  private static ScrollState parcelled(AutoScrollTextView view) {
    Parcel parcel = Parcel.obtain();
    view.onSaveInstanceState().writeToParcel(parcel, 0);
    // Rewinds the parcel so that createFromParcel reads from where writeToParcel started.
    parcel.setDataPosition(0);
    return (ScrollState) ScrollState.CREATOR.createFromParcel(parcel);
  }

  @Test
  public void wideTextMovesLeftEachFrameAndKeepsItsPlace() {
    AutoScrollTextView view = view("注：本程序所有资源均来源于网络，仅供用于学习", 50);
    Canvas canvas = new Canvas();
    view.onDraw(canvas);
    // The offset after the first draw is the baseline; two more draws add 1 each, so the expected
    // offset is start + 2.
    float start = parcelled(view).scrollOffset;
    view.onDraw(canvas);
    view.onDraw(canvas);
    ScrollState state = parcelled(view);
    assertTrue(state.isScrolling);
    assertEquals(start + 2, state.scrollOffset, 0.001f);

    // Restoring into a view with empty text shows that the offset and the scrolling flag come from
    // the saved state alone.
    AutoScrollTextView restored = view("", 50);
    restored.onRestoreInstanceState(state);
    ScrollState again = parcelled(restored);
    assertTrue(again.isScrolling);
    assertEquals(state.scrollOffset, again.scrollOffset, 0.001f);
  }

  @Test
  public void narrowTextStaysStill() {
    AutoScrollTextView view = view("注", 2000);
    // The flag is forced on to check that text narrower than the 2000-wide view turns scrolling
    // off on the next draw.
    view.isScrolling = true;
    view.onDraw(new Canvas());
    assertFalse(parcelled(view).isScrolling);
  }

  @Test
  public void otherStateGoesToTheTextView() {
    AutoScrollTextView view = view("注", 100);
    // A state that is not a ScrollState must be handed on to the TextView and must leave the
    // scrolling flag off.
    Parcelable plain = android.view.View.BaseSavedState.EMPTY_STATE;
    view.onRestoreInstanceState(plain);
    assertFalse(parcelled(view).isScrolling);
  }
}
