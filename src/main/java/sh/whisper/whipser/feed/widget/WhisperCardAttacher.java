/*
 * Makes the whisper card a header responder of the replies list's scroll attacher. The minimum,
 * default and maximum heights are copied from the card, and the list's over-scroll limit is set to
 * the room above the default. Scroll offsets from WhisperCardScrollState are applied in translate
 * as a card height around the default.
 */
package sh.whisper.whipser.feed.widget;

import android.view.View;

import sh.whisper.whipser.common.widget.AttachPosition;
import sh.whisper.whipser.common.widget.HeaderState;
import sh.whisper.whipser.common.widget.ScrollResponder;

class WhisperCardAttacher extends ScrollResponder {
	final FeedItemView feedItem;
	int minimumContentHeight;
	private int defaultHeight;
	int maximumHeight;

	public WhisperCardAttacher(FeedItemView feedItem, View whisperCard) {
		super(whisperCard, AttachPosition.HEADER);
		this.feedItem = feedItem;
		this.minimumContentHeight = feedItem.whisperCard.getCardMinimumHeight();
		this.defaultHeight = feedItem.whisperCard.getCardDefaultHeight();
		this.maximumHeight = feedItem.whisperCard.getCardMaximumHeight();
		// With default 500 and maximum 600, the list may over-scroll by 100, which matches the
		// card's stretch range.
		feedItem.repliesListView.setMaxOverScrollY(maximumHeight - defaultHeight);
	}

	@Override
	public int getSize() {
		return defaultHeight;
	}

	@Override
	protected HeaderState createTranslator() {
		return new WhisperCardScrollState(this);
	}

	@Override
	protected void translate(int direction) {
		// The offset is added to the default height, so an offset of -200 gives a height of 300.
		feedItem.whisperCard.setHeight(getSize() + direction);
	}
}
