/*
 * A single-method callback that receives a frame time through onTick().
 */
package unnamed;

public interface FrameCallback {
    void onTick(long frameTime);
}
