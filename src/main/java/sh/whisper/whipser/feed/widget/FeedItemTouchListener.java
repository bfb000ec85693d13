/*
 * Forwards touches to the replies list so that drags starting on the whisper card scroll the list.
 * Events are passed on while they fall inside the card, or while the list accepted the previous
 * event, so a drag leaving the card is not dropped.
 */
package sh.whisper.whipser.feed.widget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class FeedItemTouchListener implements View.OnTouchListener {
	final FeedItemView feedItem;

	FeedItemTouchListener(FeedItemView feedItem) {
		this.feedItem = feedItem;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Rect globalVisibleRect = new Rect();
		feedItem.whisperCard.getHitRect(globalVisibleRect);
		if(globalVisibleRect.contains((int) event.getX(), (int) event.getY()) || feedItem.interceptingTouch) {
			feedItem.interceptingTouch = feedItem.repliesListView.onTouchEvent(event);
			return feedItem.interceptingTouch;
		}
		return false;
	}
}
