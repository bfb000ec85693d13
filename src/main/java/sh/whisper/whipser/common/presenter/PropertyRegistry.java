package sh.whisper.whipser.common.presenter;

/**
 * Lets callers register a Callback under a named property key.
 */
public interface PropertyRegistry {
    void subscribe(String key, Callback listener);
}
