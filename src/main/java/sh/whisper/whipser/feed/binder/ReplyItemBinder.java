/*
 * Wires each view of a reply row to its presenter in one static call. Each displayed property gets
 * a callback registered under its key with subscribeAndPublish. The reply button gets its own
 * binder, and the heart button gets a click listener plus an icon callback.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.widget.NetworkImageView;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

import unnamed.ConfigSource;

/**
 * Binds the global elements for the reply item.
 */
public class ReplyItemBinder {

    /**
     * Each view is found by id under rootView. The casts require those ids to resolve to the
     * expected widget types.
     */
    public static void bindReplyItem(View rootView, ReplyItemPresenter presenter, Picasso picasso, ConfigSource configSource) {
        // avatar
        NetworkImageView avatar = (NetworkImageView) rootView.findViewById(R.id.reply_avatar);
        presenter.subscribeAndPublish("avatar", new ReplyAvatarUpdater(presenter, avatar, picasso));

        // nickname
        TextView nickname = (TextView) rootView.findViewById(R.id.whisper_nickname);
        presenter.subscribeAndPublish("nickname", new ReplyNicknameUpdater(presenter, nickname));

        TextView text = (TextView) rootView.findViewById(R.id.whisper_text);
        presenter.subscribeAndPublish("text", new ReplyTextStyleBinder(presenter, text));

        // timeAgo
        TextView timeAgo = (TextView) rootView.findViewById(R.id.reply_time);
        presenter.subscribeAndPublish("timeAgo", new TimeAgoBinder(timeAgo, presenter));

        // Binds "In reply to"
        TextView inReplyTo = (TextView) rootView.findViewById(R.id.in_reply_to);
        presenter.subscribeAndPublish("inReplyTo", new InReplyToBinder(presenter, inReplyTo));

        // Binds "Reply" button
        TextView reply = (TextView) rootView.findViewById(R.id.reply_button);
        // This binder is bound at once and no reference is kept, so nothing here ever unbinds it.
        new ReplyActionsBinder(presenter, configSource, reply).bind();

        // Bind Heart Button
        ImageButton heartButton = (ImageButton) rootView.findViewById(R.id.heart_reply);

        // Clicks go through HeartClickListener with the config source, while the icon follows the
        // hearted key separately.
        heartButton.setOnClickListener(new HeartClickListener(presenter, configSource));
        presenter.subscribeAndPublish("hearted", new HeartIconBinder(presenter, heartButton));

    }

}
