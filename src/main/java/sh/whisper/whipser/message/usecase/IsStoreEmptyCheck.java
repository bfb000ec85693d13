/*
 * Callable that reports whether the message store holds no conversations by comparing its
 * conversation count with zero; any positive count gives false.
 */
package sh.whisper.whipser.message.usecase;

import java.util.concurrent.Callable;

class IsStoreEmptyCheck implements Callable<Boolean> {

    final ConversationsFinder finder;

    IsStoreEmptyCheck(ConversationsFinder finder) {
        this.finder = finder;
    }

    @Override
    public Boolean call() {
        return isStoreEmpty();
    }

    public Boolean isStoreEmpty() {
        return finder.messageStore.countConversations() == 0L;
    }
}
