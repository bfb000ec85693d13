/*
 * Binds a group header's name view: a GroupNameClickBinder opens the group on click and carries a
 * GroupNameTextUpdater, keyed "name", that copies the presenter's name into the view.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.groups.fragment.JoinButtonMode;
import sh.whisper.whipser.groups.presenter.GroupPresenter;

public class GroupHeaderBinder extends CompositeBinder {
    public GroupHeaderBinder(GroupPresenter presenter, View view, BaseFragment fragment, JoinButtonMode joinButtonMode) {
        TextView name = (TextView) view.findViewById(R.id.name);
        // The presenter goes in twice, as base presenter and as the GroupPresenter used on click.
        add(new GroupNameClickBinder(this, presenter, name, fragment, presenter, joinButtonMode)
                .initializeAndAdd("name", new GroupNameTextUpdater(this, name, presenter)));
    }
}
