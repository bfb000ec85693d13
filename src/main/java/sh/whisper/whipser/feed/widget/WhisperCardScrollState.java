/*
 * Limits how far the whisper card header may grow or shrink, using its attacher's heights.
 */
package sh.whisper.whipser.feed.widget;

import android.os.Bundle;

import sh.whisper.whipser.common.widget.HeaderState;

class WhisperCardScrollState implements HeaderState {
	final WhisperCardAttacher header;

	WhisperCardScrollState(WhisperCardAttacher header) {
		this.header = header;
	}

	@Override
	public int computeDelta(int overScrollY, int rawDelta) {
		// Clamps default plus raw delta into the range from minimum to maximum, then subtracts the
		// default. With default 500, minimum 300 and maximum 600, a raw 150 gives 100, and a raw
		// -250 gives -200.
		return Math.min(Math.max(header.getSize() + rawDelta, header.minimumContentHeight), header.maximumHeight) - header.getSize();
	}

	@Override
	public void saveState(Bundle instanceState) {

	}

	@Override
	public void restoreState(Bundle savedState) {

	}
}
