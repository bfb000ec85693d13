/*
 * A public marker interface that declares no methods.
 */
package sh.whisper.whipser.message.usecase;

public interface MessageCallback {
}
