/*
 * Middle step of the support chain: takes the user's WhisperAuth and starts loading one whisper by
 * a fixed id through the injected WhisperClient.
 */
package sh.whisper.whipser.groups.binder;

import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class WhisperFetchCallback implements Continuation {
    final GroupsPickerSearchBarBinder searchBarBinder;

    WhisperFetchCallback(GroupsPickerSearchBarBinder searchBarBinder) {
        this.searchBarBinder = searchBarBinder;
    }

    @Override
    public Object then(Result input) {
        // Raw Continuation entry point delegating to the typed method.
        return fetchWhisper(input);
    }

    public Result<Whisper> fetchWhisper(Result<WhisperAuth> result) {
        final WhisperAuth whisperAuth = result.getResult();

        Deferred<Whisper> whisperResult = new Deferred<Whisper>();
        searchBarBinder.whisperClient.loadWhisper(whisperAuth, "050605cb5006c91758810ce80185a5bd1b6688", whisperResult);
        // Returns the Result of the Deferred that loadWhisper completes, which the next step
        // receives.
        return whisperResult.get();
    }
}
