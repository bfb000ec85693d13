/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package sh.whisper.whipser.message.usecase;

public interface MessageObserver {
}
