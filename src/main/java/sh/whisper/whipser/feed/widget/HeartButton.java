/*
 * A count button that swaps between a hearted and an unhearted icon. Both icons come from the
 * HeartButton styleable attributes, or else from built-in hand drawables, and the attribute
 * constructor starts in the hearted state.
 */
package sh.whisper.whipser.feed.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import sh.whisper.whipser.R;

public class HeartButton extends CountButton {

	private Drawable heartedIcon;
	private Drawable unheartedIcon;

	public HeartButton(Context context) {
		super(context);
	}

	public HeartButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Skips attribute and resource loading inside the layout editor.
		if(isInEditMode()) {
			return;
		}

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeartButton);
		Resources res = getContext().getResources();
		try {
			unheartedIcon = a.getDrawable(0);
			if(unheartedIcon == null){
				unheartedIcon = res.getDrawable(R.drawable.ic_feed_hand_down);
			}
			heartedIcon = a.getDrawable(1);
			if(heartedIcon == null){
				heartedIcon = res.getDrawable(R.drawable.ic_feed_hand_down_hearted);
			}
		}
		finally {
			a.recycle();
		}

		// With the Context-only constructor both icons stay null, and setIcon ignores null, so
		// setHearted leaves the current icon unchanged.
		setHearted(true);
	}

	public void setHearted(boolean isHearted) {
		Drawable icon = isHearted ? heartedIcon : unheartedIcon;
		setIcon(icon);
	}
}
