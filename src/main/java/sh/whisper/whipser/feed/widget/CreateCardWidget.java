/*
 * A fixed-proportion card holding the create_card_widget layout. Its height is always derived from
 * its width.
 */
package sh.whisper.whipser.feed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import sh.whisper.whipser.R;

public class CreateCardWidget extends FrameLayout {
	public CreateCardWidget(Context context) {
		this(context, null);
	}

	public CreateCardWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CreateCardWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.create_card_widget, this, true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the height spec and sets an exact height equal to the width divided by the
		// constant, with adding 0.5 before the int cast rounding to the nearest pixel.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) ((double) MeasureSpec.getSize(widthMeasureSpec) / 2.5217391304347827D
				+ 0.5), MeasureSpec.EXACTLY));
	}
}
