/*
 * Shows the reply hint dialog once a send from the send button completes, taking the activity,
 * whisper item and current config from the click listener that created it.
 */
package sh.whisper.whipser.feed.binder;

import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.feed.model.Reply;

import unnamed.Continuation;
import unnamed.ReplyDialogs;
import unnamed.Result;

class SendReplyCallback implements Continuation<Reply, Void> {

    final SendReplyClickListener owner;

    SendReplyCallback(SendReplyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public Void then(Result<Reply> r) {
        // The fragment's host activity must be a BaseActivity for this cast.
        ReplyDialogs.showReplyHint(
                (BaseActivity) owner.fragment.getActivity(),
                owner.cardPresenter.getItem(),
                r.getResult(),
                owner.item.getConfig());
        return null;
    }
}
