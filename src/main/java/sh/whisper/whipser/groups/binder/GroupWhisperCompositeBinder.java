/*
 * Assembles the binders for a group whisper card: the feed browser binder, the show-group button,
 * and a presenter binder with image, text and group label callbacks. A subtitle callback is added
 * to that presenter binder under the "nickname" key.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;

import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.feed.binder.FeedBrowserBinder;
import sh.whisper.whipser.groups.presenter.GroupWhisperPresenter;

import unnamed.ConfigSource;

public class  GroupWhisperCompositeBinder extends CompositeBinder {
	public GroupWhisperCompositeBinder(final GroupWhisperPresenter presenter, final View view,
									   final BaseFragment fragment, final ConfigSource configSource) {
		add(new FeedBrowserBinder(presenter, view, fragment, configSource));
		add(new GroupShowButtonBinder(this, view, fragment, presenter));
		// showGroup is passed as true, so these cards always bind the group label.
		add((new GroupWhisperBinder2(presenter, view, true))
				.initializeAndAdd("nickname", new GroupSubtitleBinder(this, view, configSource, presenter)));
	}
}
