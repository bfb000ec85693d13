/*
 * Callback setting the group screen's subtitle from the sort of the presenter's current feed
 * source.
 */
package sh.whisper.whipser.groups.fragment;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.groups.usecase.GroupFeedSource;

class GroupsShowTitleUpdater implements Callback {
    final GroupsShowFragment fragment;
    GroupsShowTitleUpdater(GroupsShowFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void invoke() {
        // The cast assumes the presenter holds a GroupFeedSource; a null source leaves the
        // subtitle unchanged.
        GroupFeedSource source = (GroupFeedSource)this.fragment.presenter.getFeedSource();
        if (source != null) {
            if (source.getSort().equals("latest")) {
                this.fragment.subtitleView.setText(this.fragment.getResources().getString(R.string.recent_whispers));
            } else {
                this.fragment.subtitleView.setText(this.fragment.getResources().getString(R.string.popular_whispers));
            }
        }
    }
}
