/*
 * Same state machine as the default, with the returned offset's sign flipped.
 */
package sh.whisper.whipser.common.widget;

public class InvertedHeaderState extends DefaultHeaderState {

    @Override
    public int computeDelta(int y, int minDelta) {
        int delta = super.computeDelta(y, minDelta);
        return -delta;
    }
}
