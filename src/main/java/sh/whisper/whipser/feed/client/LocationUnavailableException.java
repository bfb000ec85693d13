/*
 * Unchecked error raised when no location is available for a nearby feed.
 */
package sh.whisper.whipser.feed.client;

public class LocationUnavailableException extends RuntimeException {
    public LocationUnavailableException(String msg) {
        super(msg);
    }
}
