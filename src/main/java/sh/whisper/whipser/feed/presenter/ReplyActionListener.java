/*
 * Callback for an action on a reply, given the related page reference.
 */
package sh.whisper.whipser.feed.presenter;

import sh.whisper.whipser.feed.model.Reply;

import unnamed.PageRef;

public interface ReplyActionListener
{

    public abstract void onReplyAction(Reply reply, PageRef pageref);
}
