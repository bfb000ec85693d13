/*
 * The two states the publish button shows, NEXT and PUBLISH.
 */
package sh.whisper.whipser.create.widget;

public enum ButtonState {
    NEXT,
    PUBLISH;
}
