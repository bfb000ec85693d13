package sh.whisper.whipser.feed.fragment;

import sh.whisper.whipser.publish.model.WhisperPublication;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.Continuation;
import unnamed.Result;

/**
 * A null publication completes immediately with no whisper inserted.
 */
class PublicationLoader implements Continuation<WhisperPublication, Result<Void>> {
    final FeedListFragment fragment;

    PublicationLoader(FeedListFragment fragment) { this.fragment = fragment; }

    // Turns the loaded publication into a whisper, adds it to the feed and scrolls back to the top.
    @Override
    public Result<Void> then(Result<WhisperPublication> r) {
        WhisperPublication p = r.getResult();
        // The user is refreshed first, so the whisper is built with current user data.
        return p == null ? Result.forResult((Void) null) : UserLocator.getInstance().refreshUser()
                .continueWith(new WhisperBuilder(this, p))
                .continueWithTask(new WhisperPreparer(this))
                .continueWith(new ScrollToTopCallback(this), Result.UI_THREAD_EXECUTOR);
    }
}
