/*
 * An icon with a small count badge laid over it, inflated from badge_icon_view. The icon and count
 * views are found once in the full constructor, and the two shorter constructors funnel into it.
 * setCount alone decides whether the badge shows and what text it holds. The view is clickable and
 * focusable, with a minimum size taken from the icon button dimensions.
 */
package sh.whisper.whipser.feed.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import sh.whisper.whipser.R;

public class BadgeIconView extends FrameLayout {
	private ImageView icon;

	private TextView countView;
	/**
	 * Starts at -1 so that a first setCount(0) still differs from the stored value and hides the
	 * badge.
	 */
	private int count = -1;

	public BadgeIconView(Context context) {
		this(context, null);
	}

	public BadgeIconView(Context context, AttributeSet attrs) {
		this(context, attrs, 2131558475);
	}

	public BadgeIconView(Context context, int iconId) {
		this(context);
		setIconResource(iconId);
	}

	public BadgeIconView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
		Resources res = context.getResources();
		LayoutInflater.from(context).inflate(R.layout.badge_icon_view, this);

		setMinimumWidth(res.getDimensionPixelOffset(R.dimen.icon_button_width));
		setMinimumHeight(res.getDimensionPixelOffset(R.dimen.icon_button_height));
		setClickable(true);
		setFocusable(true);

		icon = (ImageView) findViewById(R.id.icon);
		countView = (TextView) findViewById(R.id.count);
	}

	public void setCount(int count) {
		// Repeated values return early, so calling this on every bind does not touch the views
		// again.
		if(count == this.count) {
			return;
		}
		this.count = count;
		// Zero or negative hides the badge, 100 and above shows "99+", and anything else shows the
		// number, so 7 shows "7" and 250 shows "99+".
		if(count <= 0) {
			countView.setVisibility(GONE);
		}
		else if(count >= 100) {
			countView.setText("99+");
			countView.setVisibility(VISIBLE);
		}
		else {
			countView.setText(String.valueOf(count));
			countView.setVisibility(VISIBLE);
		}
	}

	public void setIconResource(int iconResource) {
		icon.setImageResource(iconResource);
	}
}
