/*
 * Accepts a value together with an integer index.
 */
package sh.whisper.whipser.common.presenter;

public interface IndexedConsumer<T> {
    void accept(int index, T value);
}
