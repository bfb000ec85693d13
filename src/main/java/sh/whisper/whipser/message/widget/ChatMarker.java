/*
 * Declares no methods, so implementing it adds only a type.
 */
package sh.whisper.whipser.message.widget;

public interface ChatMarker {
}
