/*
 * Click handler that calls share on the binder's presenter, passing the fragment's activity as it
 * is at click time.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;

class ChatButtonClickListener implements View.OnClickListener {
    final ChatButtonBinder binder;

    ChatButtonClickListener(ChatButtonBinder binder) {
        this.binder = binder;
    }

    @Override public void onClick(View v) {
        this.binder.presenter.share(this.binder.fragment.getActivity());
    }
}
