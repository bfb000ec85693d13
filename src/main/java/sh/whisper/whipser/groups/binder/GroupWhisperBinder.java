/*
 * Wires each part of a group whisper row to one GroupWhisperPresenter by adding child binders to
 * this composite. The children cover feed browsing on the whole row and on the replies count, the
 * nickname, the card message, the heart button and the replies count text. The nickname and
 * replies count updaters are registered under the "nickname" and "repliesCount" keys on their
 * presenter binders.
 */
package sh.whisper.whipser.groups.binder;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.feed.binder.FeedBrowserBinder;
import sh.whisper.whipser.feed.binder.HeartBinder;
import sh.whisper.whipser.feed.binder.WhisperCardMessageBinder;
import sh.whisper.whipser.feed.widget.HeartButton;
import sh.whisper.whipser.groups.presenter.GroupWhisperPresenter;

import unnamed.ConfigSource;

public class GroupWhisperBinder extends CompositeBinder {

    public GroupWhisperBinder(GroupWhisperPresenter groupWhisperPresenter, View row, Fragment fragment, ConfigSource eventSink) {
        add(new FeedBrowserBinder(groupWhisperPresenter, row, fragment, eventSink));
        add(new GroupWhisperBinder2(groupWhisperPresenter, row, false)
                .initializeAndAdd("nickname", new NicknameBinder(this, row, groupWhisperPresenter)));
        add(new WhisperCardMessageBinder(groupWhisperPresenter, (TextView) row.findViewById(R.id.gender), fragment, eventSink));
        add(new HeartBinder(groupWhisperPresenter, (HeartButton) row.findViewById(R.id.heart), false, eventSink));
        TextView repliesCount = (TextView) row.findViewById(R.id.repliesCount);
        // The replies count view gets its own FeedBrowserBinder besides the row's.
        add(new FeedBrowserBinder(groupWhisperPresenter, repliesCount, fragment, eventSink));

        // A plain PresenterBinder only carries the replies count callback.
        add(new PresenterBinder(groupWhisperPresenter)
                .initializeAndAdd("repliesCount", new RepliesCountBinder(this, row, repliesCount, groupWhisperPresenter)));
    }
}
