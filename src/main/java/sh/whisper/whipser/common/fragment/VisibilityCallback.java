/*
 * Registered through setVisibilityCallback; a fragment holds one callback at a time.
 */
package sh.whisper.whipser.common.fragment;

/**
 * Told each time a BaseFragment becomes visible to the user or stops being visible.
 */
public interface VisibilityCallback {
    void onVisibilityChanged(boolean visible);
}
