/*
 * Callbacks that WApplication fires on foreground and background changes and on screen on or off.
 */
package sh.whisper.whipser;

public interface AppStateListener {
    void onForeground();
    void onBackground();
}
