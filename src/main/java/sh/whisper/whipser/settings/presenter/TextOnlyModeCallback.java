package sh.whisper.whipser.settings.presenter;

/**
 * Callback for the outcome of the text-only mode consent dialog.
 */
public interface TextOnlyModeCallback {

    /**
     * Hook for callback that is invoked when a user decline the opt in agreement.
     */
    void onDeclined();

    /**
     * Hook for callback that is invoked when a user cancels the opt in disclaimer.
     */
    void onCancelled();
}
