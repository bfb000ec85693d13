/*
 * Shows a single group in a GroupsShowFragment and reports back to the fragment that started it
 * for a result. Both start methods build the fragment arguments and pass on the caller's request
 * code. start is startWithPeek with the peek indicator hidden and membership NOT_JOINED. onTick
 * ends the screen with RESULT_OK and the id, while the back button ends it with RESULT_CANCELED.
 */
package sh.whisper.whipser.groups.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import sh.whisper.whipser.common.activity.BaseFragmentActivity;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.groups.fragment.GroupMembership;
import sh.whisper.whipser.groups.fragment.GroupsShowFragment;
import sh.whisper.whipser.groups.fragment.JoinButtonMode;
import sh.whisper.whipser.groups.fragment.PeekMode;
import sh.whisper.whipser.groups.model.Group;

import unnamed.FrameCallback;

public class GroupsShowActivity extends BaseFragmentActivity implements FrameCallback {

    public static void start(BaseFragment fragment, int requestCode, Group searchHit, JoinButtonMode joinButtonMode) {
        startWithPeek(fragment, requestCode, searchHit, joinButtonMode, PeekMode.DONT_SHOW_PEEK, GroupMembership.NOT_JOINED);
    }

    public static void startWithPeek(BaseFragment fragment, int requestCode, Group searchHit, JoinButtonMode joinButtonMode, PeekMode showPeekIndicator, GroupMembership groupMembership) {
        fragment.startFragmentActivityForResult(GroupsShowActivity.class, requestCode, GroupsShowFragment.createArguments(searchHit, joinButtonMode, showPeekIndicator, groupMembership));
    }

    @Override
    protected Fragment createFragment() {
        return new GroupsShowFragment();
    }

    @Override
    public void onTick(long id) {
        Intent data = new Intent();
        data.putExtra("publicationId", id);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // return cancel (0) if back button is pressed
        setResult(RESULT_CANCELED);
        // setResult has to run before super, which finishes the activity; a result set after
        // finishing would not reach the caller.
        super.onBackPressed();
    }
}
