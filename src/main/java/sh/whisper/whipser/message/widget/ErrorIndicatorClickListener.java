/*
 * Forwards a tap on a message row's error indicator to the adapter's item listener, with the
 * position and message id taken from the MessageItem stored as the row's tag.
 */
package sh.whisper.whipser.message.widget;

import android.view.View;

class ErrorIndicatorClickListener implements View.OnClickListener {
  final MessageItemView itemView;
  final MessageAdapter adapter;

  ErrorIndicatorClickListener(MessageAdapter adapter, MessageItemView itemView) {
    this.adapter = adapter;
    this.itemView = itemView;
  }

  @Override public void onClick(View view) {
    // With no listener registered, the tap is dropped.
    if (adapter.listener == null)
      return;

    MessageItem item = (MessageItem) itemView.getTag();

    adapter.listener.onErrorIndicatorClick(itemView, item.position, item.message.id);
  }
}
