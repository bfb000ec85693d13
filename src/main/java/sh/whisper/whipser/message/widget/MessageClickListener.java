/*
 * Forwards a tap on a message row to the adapter's item listener, with the position and message id
 * read from the row's MessageItem tag. The tap is ignored when no listener is set.
 */
package sh.whisper.whipser.message.widget;

import android.view.View;

class MessageClickListener implements View.OnClickListener {
  final MessageItemView itemView;
  final MessageAdapter adapter;

  MessageClickListener(MessageAdapter adapter, MessageItemView itemView) {
    this.adapter = adapter;
    this.itemView = itemView;
  }

  @Override public void onClick(View view) {
    if (adapter.listener == null)
      return;

    MessageItem item = (MessageItem) itemView.getTag();

    adapter.listener.onItemClick(itemView, item.position, item.message.id);
  }
}
