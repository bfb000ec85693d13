package sh.whisper.whipser.feed.widget;

import sh.whisper.whipser.common.widget.BaseHeaderState;

class ReplyBarScrollState extends BaseHeaderState {
	final ReplyBarAttacher attacher;

	ReplyBarScrollState(ReplyBarAttacher attacher) {
		this.attacher = attacher;
	}

	/**
	 * Gives the same deltas as BaseHeaderState.
	 */
	@Override
	public int computeDelta(int overScrollY, int rawDelta) {
		return super.computeDelta(overScrollY, rawDelta);
	}
}
