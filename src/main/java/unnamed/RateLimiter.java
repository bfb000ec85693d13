/*
 * A sliding-window limiter. granted holds the times of recent permits, and expired ones are
 * dropped on each call. A new permit is given only while fewer than permits remain.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Allows at most a number of permits within a sliding window of seconds.
 */
public class RateLimiter {
    private final int permits;
    private final long windowMillis;
    private final ArrayDeque<Long> granted = new ArrayDeque<>();

    public RateLimiter(int permits, int seconds) {
        this.permits = permits;
        this.windowMillis = seconds * 1000L;
    }

    public synchronized boolean tryAcquire() {
        long now = System.currentTimeMillis();
        // Example: with 3 permits per 10 s, grants at 0, 1 and 2 s mean a call at 5 s is refused,
        // and calls are allowed again from 10 s, when the first grant expires.
        while (!granted.isEmpty() && now - granted.peekFirst() >= windowMillis) {
            granted.pollFirst();
        }
        if (granted.size() >= permits) {
            return false;
        }
        granted.addLast(now);
        return true;
    }
}
