/*
 * On each invoke, copies the presenter's current image URL into the item view's avatar, so the
 * avatar shows whatever URL the presenter holds at that moment.
 */
package sh.whisper.whipser.message.widget;

import sh.whisper.whipser.common.presenter.Callback;

class ConversationItemCallbacks implements Callback {

    final ConversationItemView itemView;

    ConversationItemCallbacks(ConversationItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void invoke() {
        itemView.avatar.setImageUrl(itemView.whisperPresenter.getImageUrl());
    }
}
