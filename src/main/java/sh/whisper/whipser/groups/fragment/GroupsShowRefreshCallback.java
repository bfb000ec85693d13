/*
 * When the banner hides, recomputes the group screen's header layout for the fragment's current
 * user visibility.
 */
package sh.whisper.whipser.groups.fragment;

import sh.whisper.whipser.groups.binder.BannerListener;

class GroupsShowRefreshCallback implements BannerListener {
    final GroupsShowFragment fragment;
    GroupsShowRefreshCallback(GroupsShowFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onHidden() {
        this.fragment.updateHeaderLayout(this.fragment.isUserVisible());
    }
}
