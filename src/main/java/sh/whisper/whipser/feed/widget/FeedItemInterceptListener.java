/*
 * Decides whether a touch landing on the whisper card should be stolen for the replies list. Only
 * events inside the card's hit rect are offered to the list's own intercept logic. The answer is
 * stored in FeedItemView.interceptingTouch, which FeedItemTouchListener reads to keep following
 * the gesture.
 */
package sh.whisper.whipser.feed.widget;

import android.graphics.Rect;
import android.view.MotionEvent;

import sh.whisper.whipser.common.widget.TouchListener;

class FeedItemInterceptListener implements TouchListener {

	final FeedItemView feedItem;

	FeedItemInterceptListener(FeedItemView feedItem) {
		this.feedItem = feedItem;
	}

	@Override
	public boolean onTouch(MotionEvent ev) {
		Rect globalVisibleRect = new Rect();
		feedItem.whisperCard.getHitRect(globalVisibleRect);

		if(globalVisibleRect.contains((int) ev.getX(), (int) ev.getY())) {
			feedItem.interceptingTouch = feedItem.repliesListView.onInterceptTouchEvent(ev);
			return feedItem.interceptingTouch;
		}
		return false;
	}
}
