/*
 * A PropertyRegistry that also exposes an integer count.
 */
package sh.whisper.whipser.common.presenter;

public interface CountedListener extends PropertyRegistry {
    public int getCount();
}
