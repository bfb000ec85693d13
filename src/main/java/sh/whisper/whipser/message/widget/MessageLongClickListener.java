/*
 * Forwards a long press on a message row to the adapter's listener, with the position and message
 * id from the row's MessageItem tag.
 */
package sh.whisper.whipser.message.widget;

import android.view.View;

class MessageLongClickListener implements View.OnLongClickListener {
  final MessageItemView itemView;
  final MessageAdapter adapter;

  MessageLongClickListener(MessageAdapter adapter, MessageItemView itemView) {
    this.adapter = adapter;
    this.itemView = itemView;
  }

  @Override public boolean onLongClick(View view) {
    // With no listener, the press reports not handled, so the default long-press handling is left
    // to the framework.
    boolean handled = false;

    if (adapter.listener != null) {
      MessageItem item = (MessageItem) itemView.getTag();

      handled = adapter.listener.onItemLongClick(itemView, item.position, item.message.id);
    }

    return handled;
  }
}
