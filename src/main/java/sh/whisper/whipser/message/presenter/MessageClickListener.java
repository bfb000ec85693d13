/*
 * Forwards a selected id to the presenter, which loads the older messages for that id.
 */
package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.widget.IdSelectCallback;

class MessageClickListener implements IdSelectCallback {

    MessageClickListener(ChatPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    final ChatPresenter presenter;

    @Override
    public void onIdSelected(Long selectId) {
        presenter.loadOldMessages(selectId);
    }
}
