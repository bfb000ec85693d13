/*
 * The callbacks a host receives for row taps, long presses and error-indicator taps, each with the
 * row's position and message id.
 */
package sh.whisper.whipser.message.widget;

public interface MessageItemClickListener {
  void onItemClick(MessageItemView view, int position, long messageId);
  boolean onItemLongClick(MessageItemView view, int position, long messageId);
  void onErrorIndicatorClick(MessageItemView view, int position, long messageId);
}
