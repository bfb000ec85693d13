/*
 * A card that inflates the feed_item_card layout and lets callers change its height.
 */
package sh.whisper.whipser.feed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import sh.whisper.whipser.R;

public class WhisperCard extends RelativeLayout {
	public WhisperCard(Context context) {
		this(context, null);
	}

	public WhisperCard(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WhisperCard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.feed_item_card, this, true);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		// Does nothing before layout params exist or when the height is unchanged; otherwise it
		// stores the height and requests a new layout.
		if(layoutParams != null && layoutParams.height != height) {
			layoutParams.height = height;
			requestLayout();
		}
	}
}
