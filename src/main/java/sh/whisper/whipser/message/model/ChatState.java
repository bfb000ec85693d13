package sh.whisper.whipser.message.model;

/**
 * Mutable holder for chat screen state, tracking the current photo path.
 */
public class ChatState {
    public String currentPhotoPath;
}
