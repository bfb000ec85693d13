/*
 * Runs after a reply send finishes and shows the reply hint dialog, reaching through the input
 * handler to its FeedItemBinder for the activity, whisper item and source.
 */
package sh.whisper.whipser.feed.adapter;

import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.feed.model.Reply;

import unnamed.Continuation;
import unnamed.ReplyDialogs;
import unnamed.Result;

class ReplySendCallback implements Continuation<Reply,Void> {

    final ReplyInputHandler owner;

    ReplySendCallback(ReplyInputHandler owner) {
        this.owner = owner;
    }

    @Override
    public Void then(Result<Reply> reply) {
        // The cast requires the fragment's host activity to be a BaseActivity.
        ReplyDialogs.showReplyHint(
                (BaseActivity) owner.owner.fragment.getActivity(),
                owner.owner.presenter.getItem(),
                reply.getResult(),
                owner.owner.source);
        return null;
    }
}
