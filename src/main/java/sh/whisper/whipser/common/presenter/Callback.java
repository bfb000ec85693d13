package sh.whisper.whipser.common.presenter;

/**
 * Callback with no arguments used simply as a signal.
 *
 */
public interface Callback {
    /**
     * Called synchronously from the publisher's fire loop.
     */
    public void invoke();
}
