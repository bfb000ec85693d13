/*
 * Final step of starting support. With a loaded whisper, it opens a chat on it, tagged as entered
 * from settings into the support feed. On a fault, it shows the support_start_error toast. It
 * returns null as the continuation's Void value.
 */
package sh.whisper.whipser.settings.fragment;

import sh.whisper.whipser.R;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.message.activity.ChatActivity;
import sh.whisper.whipser.settings.activity.SettingsActivity;

import unnamed.Continuation;
import unnamed.EntryPoint;
import unnamed.FeedType;
import unnamed.PageRef;
import unnamed.Result;
import unnamed.ToastUtils;

class SupportConversationCallback implements Continuation<Whisper, Void> {
  final SettingsFragment fragment;

  SupportConversationCallback(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Void then(Result<Whisper> result) {
    if (!result.isFaulted()) {
      // The cast needs the fragment to be hosted by SettingsActivity, as SettingsActivity.start
      // arranges; any other host throws a ClassCastException.
      ChatActivity.startForWhisper((SettingsActivity) fragment.getActivity(), result.getResult(),
          new PageRef(EntryPoint.Settings, FeedType.Support));
    } else {
      ToastUtils.showToastResource(R.string.support_start_error);
    }

    return null;
  }
}
