/*
 * View side of reply input: holds a text and a Reply, each with a getter and a setter.
 */
package sh.whisper.whipser.feed.presenter;

import sh.whisper.whipser.feed.model.Reply;

public interface ReplyInputView
{

    public abstract void setText(String text);

    public abstract void setReply(Reply reply);

    public abstract Reply getReply();

    public abstract String getText();
}
