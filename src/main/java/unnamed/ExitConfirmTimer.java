/*
 * Tells whether this call came within interval milliseconds of the previous one. Every call
 * restarts the window, and the first call returns false because lastTime starts at 0.
 */
package unnamed;

public class ExitConfirmTimer {
  private final long interval;
  private long lastTime = 0;

  public ExitConfirmTimer(long interval) {
    this.interval = interval;
  }

  public boolean tryAcquire() {
    long now = System.currentTimeMillis();
    boolean quick = (now - lastTime) <= interval;
    lastTime = now;
    return quick;
  }
}
