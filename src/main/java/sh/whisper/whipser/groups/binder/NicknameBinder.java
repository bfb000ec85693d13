/*
 * Callback that writes the presenter's nickname into the row's nickname view; GroupWhisperBinder
 * registers it under the "nickname" key.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.groups.presenter.GroupWhisperPresenter;

class NicknameBinder implements Callback {
    final GroupWhisperBinder binder;
    final View view;
    final GroupWhisperPresenter presenter;
    private TextView nicknameView;

    NicknameBinder(GroupWhisperBinder binder, View view, GroupWhisperPresenter presenter) {
        this.binder = binder;
        this.view = view;
        this.presenter = presenter;
        // Looked up once here, so each invoke only sets the text.
        nicknameView = (TextView) view.findViewById(R.id.nickname);
    }

    @Override
    public void invoke() {
        nicknameView.setText(presenter.getNickname());
    }
}
