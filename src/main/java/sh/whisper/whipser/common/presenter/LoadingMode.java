/*
 * Chooses whether an executed task counts toward TaskPresenter's loading state.
 */
package sh.whisper.whipser.common.presenter;

public enum LoadingMode {
    Hide,
    Show
}
