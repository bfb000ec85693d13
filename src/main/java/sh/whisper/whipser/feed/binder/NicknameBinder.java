/*
 * Sets a reply row's nickname label: fixed strings for the viewer and the whisper author, and the
 * presenter's nickname for everyone else.
 */
package sh.whisper.whipser.feed.binder;

import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

final class NicknameBinder implements Callback {

    final ReplyItemPresenter presenter;
    final TextView nicknameView;

    NicknameBinder(ReplyItemPresenter presenter, TextView nicknameView) {
        this.presenter = presenter;
        this.nicknameView = nicknameView;
    }

    @Override public void invoke() {
        // byMe is checked before byOwner, so the viewer's own reply on their own whisper shows the
        // viewer string.
        if (presenter.getByMe()) {
            nicknameView.setText(R.string.its_me);
        } else if (presenter.getByOwner()) {
            nicknameView.setText(R.string.author);
        } else {
            nicknameView.setText(presenter.getNickname());
        }
    }
}
