/*
 * Text view that paints its own text in green and scrolls it from right to left in a loop when it
 * is wider than the view. Widths are measured on the first draw only, so setScrollText must be
 * called before the view is first drawn. While scrolling, every onDraw moves the text by
 * scrollSpeed and calls invalidate to schedule the next frame. The scroll offset and flag are
 * saved to and restored from ScrollState.
 */
package prisavio.type.compoment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoScrollTextView extends TextView {
	private static final String TAG = AutoScrollTextView.class.getSimpleName();
	
	
	private float textWidth = 0;
	private float viewWidth = 0;
	private float scrollOffset = 0;
	private float textY = 0;
	private float textX = 0;
	
	/**
	 * The text is drawn at x = restartOffset - scrollOffset. With viewWidth 100 and textWidth 300,
	 * restartOffset is 400 and loopLimit is 700. An offset of 300 puts the text at x = 100, its
	 * left end at the right edge. At 700 it reaches x = -300, fully off the left edge, and the
	 * offset resets to 300.
	 */
	private float restartOffset = 0;
	private float loopLimit = 0;
	
	
	public boolean isScrolling = false;
	private Paint paint = null;
	
	private String text = "";
	
	/**
	 * Measurement runs once, so changing the text or the view size afterwards does not update the
	 * widths or the scroll decision.
	 */
	private boolean firstDraw = true;
	// the greater, the faster
	private float scrollSpeed = 2.5f;

	public AutoScrollTextView(Context context) {
		super(context);
		setFocusable(true);
		initPaint();
	}

	public AutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		initPaint();
	}
	
	public AutoScrollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFocusable(true);
		initPaint();
	}

	private void initPaint() {
		// Uses the TextView's own paint, so measureText reflects the view's text size.
		paint = getPaint();
		paint.setARGB(255, 0, 255, 0);
	}
	
	public final void setScrollSpeed(final float speed) {
		this.scrollSpeed = speed;
	}
	
	/**
	 * Only stores the text; the width is measured on the first draw, not here.
	 */
	public final void setScrollText(final String text) {
		this.text = text;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		if (firstDraw) {
			viewWidth = getWidth();
			textWidth = paint.measureText(text);
			
			if (textWidth > viewWidth) {
				isScrolling = true;
			} else {
				isScrolling = false;
			}
			
			// An offset restored from ScrollState is kept; a new view starts at textWidth.
			scrollOffset = Math.max(scrollOffset, textWidth);
			restartOffset = viewWidth + textWidth;
			loopLimit = viewWidth + (textWidth * 2);
			// The baseline is approximated as the text size below the top padding.
			textY = getTextSize() + getPaddingTop();
			textX = getPaddingLeft();

			firstDraw = false;
		}
		
		if (!isScrolling) {
			canvas.drawText(text, textX, textY, paint);
		} else {			
			canvas.drawText(text, restartOffset - scrollOffset, textY, paint);
			
			scrollOffset += scrollSpeed;
			// Once the text has fully left the view, the offset jumps back to textWidth so the
			// text re-enters from the right edge.
			if (scrollOffset > loopLimit) {
				scrollOffset = textWidth;
			}
			// Requests another draw each frame, which keeps the animation running while scrolling
			// is on.
			invalidate();
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable parcelable) {
		// Any other state type goes straight to TextView without touching the scroll fields.
		if (!(parcelable instanceof ScrollState)) {
			super.onRestoreInstanceState(parcelable);
		} else {
			ScrollState ss = (ScrollState)parcelable;
			super.onRestoreInstanceState(ss.getSuperState());
			
			scrollOffset = ss.scrollOffset;
			isScrolling = ss.isScrolling;
		}
	}
	
	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable sp = super.onSaveInstanceState();
		ScrollState ss = new ScrollState(sp);
		ss.scrollOffset = scrollOffset;
		ss.isScrolling  = isScrolling;
		
		return ss;
	}
	
	
}
