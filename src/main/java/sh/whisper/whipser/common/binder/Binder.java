/*
 * Implemented by CompositeBinder and PresenterBinder; calls pair up as bind, then unbind.
 */
package sh.whisper.whipser.common.binder;

/**
 * Connects a view to its data source while bound; unbind takes back everything bind set up.
 */
public interface Binder {
    void bind();

    void unbind();
}
