/*
 * Sends the current reply draft when the send button is clicked, and chains SendReplyCallback to
 * show the reply hint once the send finishes.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.app.Fragment;
import android.view.View;

import sh.whisper.whipser.feed.presenter.SendReplyPresenter;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

import unnamed.ConfigSource;

final class SendReplyClickListener implements View.OnClickListener {

    final SendReplyPresenter sendReplyPresenter;
    final ConfigSource item;
    final Fragment fragment;
    final WhisperCardPresenter cardPresenter;

    SendReplyClickListener(SendReplyPresenter sendReplyPresenter, ConfigSource item, Fragment fragment,
                           WhisperCardPresenter cardPresenter) {
        this.sendReplyPresenter = sendReplyPresenter;
        this.item = item;
        this.fragment = fragment;
        this.cardPresenter = cardPresenter;
    }

    @Override
    public void onClick(View v) {
        // The config is read from the source on each click, not at construction. The listener
        // passes itself so the callback can reach the fragment, card presenter and source.
        sendReplyPresenter.sendCurrentDraft(item.getConfig()).continueWith(new SendReplyCallback(this));
    }
}
