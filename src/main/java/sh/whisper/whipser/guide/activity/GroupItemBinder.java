/*
 * Combines the binders of one group row: a GroupJoinBinder for the row's click and join progress,
 * and a PresenterBinder that runs GroupNameBinder for the presenter's name key.
 */
package sh.whisper.whipser.guide.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.groups.presenter.GroupPresenter;

class GroupItemBinder extends CompositeBinder {

    final GroupGuideActivity activity;

    GroupItemBinder(GroupGuideActivity activity, FragmentActivity context, GroupPresenter presenter,
                    View view) {
        this.activity = activity;
        TextView name = (TextView) view.findViewById(R.id.group_name);
        add(new GroupJoinBinder(activity, context, presenter, view));
        // initializeAndAdd registers the callback under the name key. GroupNameBinder writes the
        // presenter's name into the row's group_name text view.
        add(new PresenterBinder(presenter).initializeAndAdd("name", new GroupNameBinder(this,
                activity, name, presenter)));
    }

}
