/*
 * Last UI-thread step of the support chain. It opens a chat for the loaded support whisper, or
 * shows a generic error toast when the result is faulted.
 */
package sh.whisper.whipser.groups.binder;

import sh.whisper.whipser.R;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.message.activity.ChatActivity;

import unnamed.Continuation;
import unnamed.EntryPoint;
import unnamed.FeedType;
import unnamed.PageRef;
import unnamed.Result;
import unnamed.ToastUtils;

class SupportConversationCallback implements Continuation {
    final GroupsPickerSearchBarBinder searchBarBinder;

    SupportConversationCallback(GroupsPickerSearchBarBinder searchBarBinder) {
        this.searchBarBinder = searchBarBinder;
    }

    @Override
    public Object then(Result input) {
        // Raw Continuation entry point; it hands the untyped Result to the typed handler.
        return handleResult(input);
    }

    public Void handleResult(Result<Whisper> result) {
        if (!result.isFaulted()) {
            // Done with loading, we can start the conversation now
            ChatActivity.startForWhisper(searchBarBinder.activity, result.getResult(),
                    new PageRef(EntryPoint.Settings, FeedType.Support));
        } else {
            ToastUtils.showToastResource(R.string.generic_error_message);
        }
        // Nothing is produced for the logging step that follows.
        return null;
    }
}
