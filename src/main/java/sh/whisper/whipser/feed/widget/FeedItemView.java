/*
 * A feed item made of a replies list, the whisper card above it and a reply input bar. A
 * ScrollResponderAttacher on the list drives both: the card as a header that grows or shrinks with
 * scrolling, and the input bar as a footer. Two touch listeners share interceptingTouch so
 * gestures starting on the card go to the list. Touches outside the reply bar close the keyboard
 * while its edit text has focus. A single footer container is added to the list once, and callers
 * swap its contents.
 */
package sh.whisper.whipser.feed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.widget.InterceptTouchFrameLayout;
import sh.whisper.whipser.common.widget.ScrollResponderAttacher;
import sh.whisper.whipser.common.widget.ReplyInputBar;
import sh.whisper.whipser.common.widget.menulist.SwipeMenuListView;

import unnamed.KeyboardUtils;
import unnamed.ViewTouchHelper;

public class FeedItemView extends InterceptTouchFrameLayout {
	SwipeMenuListView repliesListView;
	ElasticWhisperCard whisperCard;
	private ReplyInputBar replyInputBar;
	private final ScrollResponderAttacher attacher;
	private final FrameLayout footerContainer;

	/**
	 * Written by both touch listeners; true while the list is consuming the current gesture.
	 */
	boolean interceptingTouch = false;

	public FeedItemView(Context context) {
		this(context, null);
	}

	public FeedItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.feed_item_view, this, true);

		repliesListView = (SwipeMenuListView) findViewById(R.id.replies_list);
		// The screen gives this view the card's id too, so the card is taken by its place in feed_item_view.
		whisperCard = (ElasticWhisperCard) getChildAt(1);
		replyInputBar = (ReplyInputBar) findViewById(R.id.reply_input_bar);
		footerContainer = new FrameLayout(getContext());
		// Added once here, so setFooterView and clearFooter only change the container's children
		// and never re-add a list footer.
		repliesListView.addFooterView(footerContainer);

		// The card responder is registered before the reply bar responder.
		attacher = new ScrollResponderAttacher(repliesListView);
		attacher.addResponder(new WhisperCardAttacher(this, whisperCard));
		attacher.addResponder(new ReplyBarAttacher(this, replyInputBar));
		setupScrollEventDelegates();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		EditText editText = replyInputBar.getInputBar().getEditText();
		// Only closes the keyboard; the event still goes through normal interception below.
		if(editText.hasFocus() && !ViewTouchHelper.isEventInView(ev, replyInputBar)) {
			KeyboardUtils.hideKeyboard(editText);
		}
		return super.onInterceptTouchEvent(ev);
	}

	private void setupScrollEventDelegates() {
		setOnInterceptTouchEventListener(new FeedItemInterceptListener(this));
		setOnTouchListener(new FeedItemTouchListener(this));
	}

	public SwipeMenuListView getRepliesListView() {
		return repliesListView;
	}

	public ElasticWhisperCard getWhisperCard() {
		return whisperCard;
	}

	public ReplyInputBar getReplyInputBar() {
		return replyInputBar;
	}

	public ScrollResponderAttacher getAttacher() {
		return attacher;
	}

	public void setFooterView(View v) {
		footerContainer.removeAllViews();
		footerContainer.addView(v);
	}

	public void clearFooter() {
		footerContainer.removeAllViews();
	}
}
