/*
 * Scroll state for the reply bar responder, keeping a reference to its attacher.
 */
package sh.whisper.whipser.feed.widget;

import sh.whisper.whipser.common.widget.DefaultHeaderState;

class ReplyBarScrollState extends DefaultHeaderState {
	final ReplyBarAttacher attacher;

	ReplyBarScrollState(ReplyBarAttacher attacher) {
		this.attacher = attacher;
	}

	/**
	 * Gives the same deltas as DefaultHeaderState.
	 */
	@Override
	public int computeDelta(int overScrollY, int rawDelta) {
		return super.computeDelta(overScrollY, rawDelta);
	}
}
