/*
 * Single-method callback that receives a Reply through onReply.
 */
package sh.whisper.whipser.feed.presenter;

import sh.whisper.whipser.feed.model.Reply;

public interface ReplyListener
{

    public abstract void onReply(Reply reply);
}
