/*
 * Callback that shows the presenter's replies count in the replies view, formatted through the
 * group_whisper_replies_count string. GroupWhisperBinder registers it under "repliesCount".
 */
package sh.whisper.whipser.groups.binder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.groups.presenter.GroupWhisperPresenter;

class RepliesCountBinder implements Callback {
    final GroupWhisperBinder binder;
    final View view;
    final TextView repliesView;
    final GroupWhisperPresenter presenter;
    Resources resources;
    RepliesCountBinder(GroupWhisperBinder binder, View view, TextView repliesCount, GroupWhisperPresenter presenter) {
        this.binder = binder;
        this.view = view;
        this.repliesView = repliesCount;
        this.presenter = presenter;
        // Taken once from the row view and reused on each invoke.
        this.resources = view.getResources();
    }

    @Override
    public void invoke() {
        // The count is the one format argument; with a format such as "%d replies", a count of 3
        // gives "3 replies".
        repliesView.setText(resources.getString(R.string.group_whisper_replies_count, presenter.getRepliesCount()));
    }
}
