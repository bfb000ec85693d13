/*
 * Callback that picks the child fragment for the groups entry screen from the presenter's current
 * group. It first reuses an instance the child fragment manager already holds under the tag, and
 * only then creates one. After swapping it into the container, it records the choice on the entry
 * fragment and queues that fragment's pending runnable for it.
 */
package sh.whisper.whipser.groups.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.groups.model.Group;

import unnamed.FragmentTransactions;

class GroupsEntryRefresher implements Callback {
    final GroupsEntryFragment fragment;
    GroupsEntryRefresher(GroupsEntryFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void invoke() {
        Group group = fragment.presenter.getGroup();
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        String targetFragmentTag;

        // Show the user's group if there is one, otherwise the intro
        Fragment targetFragment;
        if (group != null) {
            targetFragmentTag = "GroupsShowFragment";
            targetFragment = fragmentManager.findFragmentByTag(targetFragmentTag);
            // A new show fragment hides the join button, shows peek and is marked JOINED.
            if (targetFragment == null) {
                targetFragment = GroupsShowFragment.newFragment(group, JoinButtonMode.HIDE, PeekMode.SHOW_PEEK, GroupMembership.JOINED);
            }
        } else {
            targetFragmentTag = "GroupsIntroFragment";
            targetFragment = fragmentManager.findFragmentByTag(targetFragmentTag);
            if (targetFragment == null) {
                targetFragment = new GroupsIntroFragment();
            }
        }

        FragmentTransactions.replaceFragment(fragmentManager, R.id.single_fragment_container, targetFragment, targetFragmentTag, false);
        // Only a newly chosen fragment gets the pending runnable, so refreshes that reuse the same
        // instance do not queue it again; the cast needs both target types to be BaseFragment
        // subclasses.
        if (fragment.parentFragment != targetFragment) {
            fragment.parentFragment = (BaseFragment) targetFragment;
            fragment.runWhenViewReady(targetFragment, fragment.pendingRunnable);
        }
    }
}
