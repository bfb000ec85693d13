/*
 * Callback that copies the presenter's current group name into the name view each time it is
 * invoked; the header binder registers it under the "name" key.
 */
package sh.whisper.whipser.groups.binder;

import android.widget.TextView;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.groups.presenter.GroupPresenter;

class GroupNameTextUpdater implements Callback {
    final GroupHeaderBinder header;
    final TextView view;
    final GroupPresenter presenter;

    GroupNameTextUpdater(GroupHeaderBinder header, TextView view, GroupPresenter presenter) {
        this.header = header;
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void invoke() {
        view.setText(presenter.getName());
    }
}
