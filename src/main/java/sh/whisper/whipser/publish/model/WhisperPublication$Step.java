package sh.whisper.whipser.publish.model;

/**
 * Values for WhisperPublication.step; the gaps leave room for steps in between, and DONE is the
 * last step.
 */
public interface WhisperPublication$Step {
    int INIT    = 0;
    int ADDED   = 2;
    int DONE    = 255;
}
