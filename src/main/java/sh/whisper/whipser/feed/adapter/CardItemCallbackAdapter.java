/*
 * Turns every whisper action on a card into a dismissal of one row of the owner's list view, at
 * the position captured when this adapter was built.
 */
package sh.whisper.whipser.feed.adapter;

import sh.whisper.whipser.feed.model.BaseWhisper;
import sh.whisper.whipser.feed.presenter.WhisperActionListener;

class CardItemCallbackAdapter implements WhisperActionListener {

    final int position;
    final ReplyMenuItemClickListener owner;

    CardItemCallbackAdapter(ReplyMenuItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onWhisperAction(BaseWhisper item, int action) {
        owner.listView.dismissItem(this.position);
    }
}
