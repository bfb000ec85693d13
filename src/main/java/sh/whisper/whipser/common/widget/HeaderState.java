package sh.whisper.whipser.common.widget;

import android.os.Bundle;

/**
 * Tracks a header's scroll state from successive touch Y values, and saves it across recreation.
 */
public interface HeaderState {

    /**
     * Updates the header state from the current y position.
     *
     * @param y        The current value of Y in touch event
     * @param minDelta the minimum value of delta
     * @return the offset of y from the current anchor
     */
    public abstract int computeDelta(int y, int minDelta);

    public abstract void saveState(Bundle outState);

    public abstract void restoreState(Bundle savedInstanceState);
}
