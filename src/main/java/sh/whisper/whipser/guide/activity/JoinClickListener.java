/*
 * Row click handler that calls the binder's joinGroup, which shows the group dialog for that row's
 * presenter.
 */
package sh.whisper.whipser.guide.activity;

import android.view.View;

class JoinClickListener implements View.OnClickListener {

    final GroupJoinBinder binder;

    JoinClickListener(GroupJoinBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        binder.joinGroup();
    }
}
