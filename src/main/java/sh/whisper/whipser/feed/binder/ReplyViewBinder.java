/*
 * Binds one reply row by looking up its child views and wiring each one to the reply presenter.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.widget.NetworkImageView;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

import unnamed.ConfigSource;

public class ReplyViewBinder {

    public static void bindReplyItem(View parent, ReplyItemPresenter presenter, Picasso picasso,
                                     ConfigSource item) {
        // Avatar
        NetworkImageView avatar = (NetworkImageView) parent.findViewById(R.id.avatar);
        // Each binder is registered under its key and published at once, so the row is filled
        // immediately and then updated when that key changes.
        presenter.subscribeAndPublish("avatar", new AvatarBinder(presenter, avatar, picasso));

        // Text
        TextView text = (TextView) parent.findViewById(R.id.reply_text);
        presenter.subscribeAndPublish("text", new ReplyTextBinder(presenter, text));

        // TimeAgo
        TextView timeAgo = (TextView) parent.findViewById(R.id.time_ago);
        presenter.subscribeAndPublish("timeAgo", new TimeAgoLabelBinder(timeAgo, presenter));

        // Actions
        TextView actionsView = (TextView) parent.findViewById(R.id.actions);
        // The actions view is bound directly through a composite binder rather than a
        // subscription, and the config source is passed on for the report call.
        new ReplyActionsBinder(presenter, item, actionsView).bind();

        // Nickname
        TextView nicknameView = (TextView) parent.findViewById(R.id.nickname);
        presenter.subscribeAndPublish("nickname", new NicknameBinder(presenter, nicknameView));
    }
}
