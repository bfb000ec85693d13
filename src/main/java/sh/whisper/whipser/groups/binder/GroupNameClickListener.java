/*
 * Opens the group screen for the presenter's group when the name is clicked, then records a school
 * visit in analytics.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.groups.activity.GroupsShowActivity;

class GroupNameClickListener implements View.OnClickListener {
    final GroupNameClickBinder binder;

    GroupNameClickListener(GroupNameClickBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        // Request code 1; the result returns to binder.fragment.
        GroupsShowActivity.start(binder.fragment, 1, binder.presenter.getGroup(), binder.listener);
        WApplication.getAnalytics().trackSchoolVisited();
    }
}
