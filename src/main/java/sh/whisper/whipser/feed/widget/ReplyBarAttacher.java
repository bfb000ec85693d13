/*
 * Ties the reply input bar to the replies list as a footer responder of the scroll attacher, with
 * its scroll deltas coming from ReplyBarScrollState.
 */
package sh.whisper.whipser.feed.widget;

import sh.whisper.whipser.common.widget.AttachPosition;
import sh.whisper.whipser.common.widget.HeaderState;
import sh.whisper.whipser.common.widget.ReplyInputBar;
import sh.whisper.whipser.common.widget.ScrollResponder;

class ReplyBarAttacher extends ScrollResponder {
	final FeedItemView feedItem;
	private ReplyInputBar replyInputBar;

	public ReplyBarAttacher(FeedItemView feedItem, ReplyInputBar replyInputBar) {
		super(replyInputBar, AttachPosition.FOOTER);
		this.feedItem = feedItem;
		this.replyInputBar = replyInputBar;
	}

	@Override
	protected HeaderState createTranslator() {
		return new ReplyBarScrollState(this);
	}

	@Override
	protected void translate(int direction) {

	}

	@Override
	public int getSize() {
		// The footer size is the bar's maximum height, truncated to int.
		return (int) replyInputBar.getMaximumHeight();
	}
}
