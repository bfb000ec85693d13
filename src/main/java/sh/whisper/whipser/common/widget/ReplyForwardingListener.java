/*
 * Relays InputBar events to the ReplyInputBar's inputListener, passing the reply bar instead of
 * the inner bar. The listener is read on every event, and events are dropped while it is null.
 */
package sh.whisper.whipser.common.widget;

class ReplyForwardingListener implements InputBarListener {

    final ReplyInputBar replyBar;

    ReplyForwardingListener(ReplyInputBar bar) {
        this.replyBar = bar;
    }

    @Override
    public void onTextChanged(InputBar inputBar, String content) {
        if (replyBar.inputListener != null) {
            replyBar.inputListener.onTextChanged(replyBar, content);
        }
    }

    @Override
    public void onSubmit(InputBar inputBar, String content) {
        if (replyBar.inputListener != null) {
            replyBar.inputListener.onSubmit(replyBar, content);
        }
    }
}
