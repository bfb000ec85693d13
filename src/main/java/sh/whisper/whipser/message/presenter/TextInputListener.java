/*
 * Passes each entered text straight to the presenter, which sends it as a text message.
 */
package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.widget.TextCallback;

class TextInputListener implements TextCallback {

    TextInputListener(ChatPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    final ChatPresenter presenter;

    @Override
    public void onText(String text) {
        presenter.sendTextMessage(text);
    }
}
