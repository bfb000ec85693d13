/*
 * Builds the subtitle line of a group whisper card. The lead part is either the time since posting
 * or the me2 and reply counts. It is formatted together with the nickname, and the lead part is
 * colored. Resources, both format strings and the color span are fetched once in the constructor
 * and reused on each invoke.
 */
package sh.whisper.whipser.groups.binder;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.groups.presenter.GroupWhisperPresenter;

import unnamed.ConfigSource;
import unnamed.FeedType;
import unnamed.RelativeTime;

class GroupSubtitleBinder implements Callback {
	private TextView subtitleView;
	/**
	 * Built once from the group_subtitle_color resource and applied again on each invoke.
	 */
	private final ForegroundColorSpan colorSpan;
	private final String format;
	private final String countFormat;
	private Resources resources;

	final GroupWhisperCompositeBinder binder;
	final View view;
	final ConfigSource config;
	final GroupWhisperPresenter presenter;

	GroupSubtitleBinder(final GroupWhisperCompositeBinder binder, final View view,
						final ConfigSource config, final GroupWhisperPresenter presenter) {
		this.binder = binder;
		this.view = view;
		this.config = config;
		this.presenter = presenter;

		resources = view.getResources();
		colorSpan = new ForegroundColorSpan(resources.getColor(R.color.group_subtitle_color));
		format = resources.getString(R.string.return_reply_subtitle_format);
		countFormat = resources.getString(R.string.return_reply_count_text_format);

		subtitleView = (TextView) view.findViewById(R.id.subtitle);
	}

	@Override
	public void invoke() {
		// A fresh builder each time, so spans from an earlier invoke never carry over.
		SpannableStringBuilder message = new SpannableStringBuilder();
		CharSequence elapsed;

		// The latest feed shows the post time, other feeds show the counts
		if (config.getConfig().feedType.equals(FeedType.GroupsIntroLatest)) {
			elapsed = RelativeTime.formatElapsed(presenter.getPostedAt());
		} else {
			// countFormat receives the me2 count first, then the replies count.
			elapsed = String.format(countFormat, presenter.getMe2Count(), presenter.getRepliesCount());
		}
		String nickname = presenter.getNickname();

		// The color covers characters 0 to elapsed.length(), which assumes the format puts the
		// elapsed text first; for example, an elapsed text of "3h" colors the first two characters
		// of the message.
		message.append(String.format(format, elapsed, nickname)).setSpan(colorSpan, 0,
				elapsed.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		subtitleView.setText(message);
	}
}
