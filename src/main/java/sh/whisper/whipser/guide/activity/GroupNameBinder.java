/*
 * A callback that copies the presenter's current group name into a row's text view each time it is
 * invoked. GroupItemBinder registers it under the name key of a PresenterBinder.
 */
package sh.whisper.whipser.guide.activity;

import android.widget.TextView;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.groups.presenter.GroupPresenter;

class GroupNameBinder implements Callback {

    final GroupItemBinder binder;

    final GroupGuideActivity activity;

    final TextView nameView;

    final GroupPresenter presenter;

    GroupNameBinder(GroupItemBinder binder, GroupGuideActivity activity, TextView name,
                    GroupPresenter presenter) {
        this.binder = binder;
        this.activity = activity;
        nameView = name;
        this.presenter = presenter;
    }

    @Override
    public void invoke() {
        nameView.setText(presenter.getName());
    }
}
