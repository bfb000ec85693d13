/*
 * Click handler that opens the group screen for the create card presenter's group from the
 * binder's fragment. It shows no join button and no peek, and passes topic membership.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;

import sh.whisper.whipser.groups.activity.GroupsShowActivity;
import sh.whisper.whipser.groups.fragment.GroupMembership;
import sh.whisper.whipser.groups.fragment.JoinButtonMode;
import sh.whisper.whipser.groups.fragment.PeekMode;

class JoinGroupClickListener implements View.OnClickListener {

    final CreateCardButtonsBinder binder;

    JoinGroupClickListener(CreateCardButtonsBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        GroupsShowActivity.startWithPeek(binder.fragment, 1, binder.presenter.getGroup(), JoinButtonMode.SHOW_WITHOUT_JOIN_BUTTON, PeekMode.DONT_SHOW_PEEK, GroupMembership.TOPIC);
    }
}
