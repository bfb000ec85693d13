/*
 * A listener only observes: every method returns void, so it cannot change the load.
 */
package sh.whisper.whipser.common.widget;

/**
 * Told when a WhisperImageView starts a load, when a drawable is set on it, and when its deferred
 * load runs.
 */
public interface LoadImageListener {
    void onLoadStart(boolean urlChanged);

    void onImageLoaded();

    void onRefresh();
}
