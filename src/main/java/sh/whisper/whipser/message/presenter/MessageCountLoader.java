package sh.whisper.whipser.message.presenter;

import java.util.concurrent.Callable;

/**
 * Reads the message count from the store. The presenter runs it through Result.callInBackground.
 */
class MessageCountLoader implements Callable<Integer> {
    final MessageCountPresenter presenter;

    MessageCountLoader(MessageCountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Integer call() {
        return loadCount();
    }

    public Integer loadCount() {
        return presenter.messageStore.countUnreadMessages();
    }
}
