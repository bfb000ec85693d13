/*
 * Single-method callback that receives the selected Reply.
 */
package sh.whisper.whipser.feed.presenter;

import sh.whisper.whipser.feed.model.Reply;

public interface ReplySelectionListener
{

    public abstract void onReplySelected(Reply reply);
}
