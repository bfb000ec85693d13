/*
 * Tracks vertical touch movement with a four-state machine and returns how far y is from a moving
 * anchor. State 1 follows upward movement. State 2 means the upward travel from the anchor has
 * reached minDelta. State 3 follows a turn downward. State 0 comes back once y returns down to the
 * anchor. Callers feed computeDelta each y in order, and saveState/restoreState carry all three
 * fields through a Bundle.
 */
package sh.whisper.whipser.common.widget;

import android.os.Bundle;

public class DefaultHeaderState implements HeaderState {

    int state = 0;
    int prevRawY = 0;
    int anchorY = 0;

    public void setState(int state) {
        this.state = state;
    }

    public void setAnchorY(int anchor) {
        this.anchorY = anchor;
    }

    @Override
    public int computeDelta(int y, int minDelta) {

        // Both differences use the values from before this call, so an anchor change below only
        // shows in the next result. The first call measures delta from 0.
        int delta = y - this.prevRawY;
        int fullDelta = y - this.anchorY;

        switch (this.state) {
            case 0: {
                if (delta < 0) { // going up
                    this.state = 1;
                    this.anchorY = y;
                }
                break;
            }
            case 1: {
                if (delta < 0) {
                    if (fullDelta <= -minDelta) {
                        this.state = 2;
                    }
                } else {
                    this.state = 3;
                }
                break;
            }
            case 2: {
                if (delta > 0) {
                    this.state = 3;
                } else {
                    // In state 2 the anchor follows y, so the offset stays near -minDelta: with
                    // minDelta 100 and y 380 the anchor becomes 480, and a next y of 370 returns
                    // -110.
                    this.anchorY = y + minDelta;
                }
                break;
            }
            case 3: {
                if (delta > 0) { // going down
                    if (fullDelta >= 0) {
                        this.state = 0;
                    }
                } else { // going up
                    this.state = 1;
                }
                break;
            }
        }

        this.prevRawY = y;
        return fullDelta;
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putInt(STATE_RESPONDER_STATE, this.state);
        outState.putInt(STATE_PREV_RAW_Y, this.prevRawY);
        outState.putInt(STATE_ANCHOR_Y, this.anchorY);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        this.state = savedInstanceState.getInt(STATE_RESPONDER_STATE);
        this.prevRawY = savedInstanceState.getInt(STATE_PREV_RAW_Y);
        this.anchorY = savedInstanceState.getInt(STATE_ANCHOR_Y);
    }

    private static final String STATE_PREV_RAW_Y =
            "SimpleQuickReturnStateTransition.STATE_PREV_RAW_Y";
    private static final String STATE_ANCHOR_Y =
            "SimpleQuickReturnStateTransition.STATE_ANCHOR_Y";
    private static final String STATE_RESPONDER_STATE =
            "SimpleQuickReturnStateTransition.STATE_RESPONDER_STATE";
}
