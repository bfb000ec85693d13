/*
 * Single-method callback with no arguments, signalling that an action took place.
 */
package sh.whisper.whipser.common.widget;

public interface OnActionListener {

    public void onAction();
}
