/*
 * A text button with an icon that shows a plain number as its label, for example "12".
 */
package sh.whisper.whipser.feed.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CountButton extends IconButton {

	public CountButton(Context context) {
		super(context);
	}

	public CountButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCount(int count) {
		setText(String.valueOf(count));
	}
}
