/*
 * Puts the peer's nickname, styled by gender through TitleStyles, into the chat toolbar.
 */
package unnamed;

import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.binder.Binder;

class ChatHeaderViewBinder implements Binder {

    final ChatHeaderBinder owner;

    ChatHeaderViewBinder(ChatHeaderBinder owner) {
        this.owner = owner;
    }

    @Override
    public void bind() {
        // Passing true attaches the inflated layout to the toolbar, so each bind adds another
        // copy.
        owner.inflater.inflate(R.layout.toolbar_customview, owner.toolbar, true);
        owner.titleView = (TextView) owner.toolbar.findViewById(R.id.title);

        owner.titleView.setText(TitleStyles.styledMessage(owner.titleView.getContext(), owner.conversationPresenter.getChatModel().peerGender, owner.conversationPresenter.getChatModel().peerNickname));
    }

    @Override
    public void unbind() {
        // Removes only the view found by id during bind, so bind must have run first.
        owner.toolbar.removeView(owner.titleView);
    }
}
