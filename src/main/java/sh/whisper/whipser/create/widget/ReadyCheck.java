/*
 * A single method reporting whether something is ready.
 */
package sh.whisper.whipser.create.widget;

public interface ReadyCheck {
    boolean isReady();
}
