/*
 * A standalone row for a starter message, showing an avatar, a nickname, content and a time-ago
 * text. It is not a MessageItemView, so it has no send state and no click listeners, and the
 * adapter fills it through ReplyItemBinder.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.widget.NetworkImageView;

public class MessageReplyItemView extends LinearLayout {
  private TextView timeAgoView;
  private NetworkImageView avatarView;
  private TextView nicknameView;
  private TextView contentView;

  public MessageReplyItemView(Context context) {
    this(context, null);
  }

  public MessageReplyItemView(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);

    // Inflated into this layout before bindViews looks up the children.
    inflater.inflate(2130903107, this, true);

    bindViews();
  }

  /**
   * Sets a default avatar resource that stays until setAvatar(url) replaces it, and also sets the
   * content colour, a white background and vertical stacking.
   */
  private void bindViews() {
    avatarView = (NetworkImageView) findViewById(R.id.reply_avatar);
    nicknameView = (TextView) findViewById(R.id.reply_nickname);
    contentView = (TextView) findViewById(R.id.reply_content);
    timeAgoView = (TextView) findViewById(R.id.reply_timeago);

    setAvatar(2130837759);
    contentView.setTextColor(contentView.getResources().getColor(2131296274));
    setBackgroundColor(Color.WHITE);

    setOrientation(VERTICAL);
  }

  public void setTimAgo(CharSequence timAgo) {
    timeAgoView.setText(timAgo);
  }

  public void setText(SpannableString replyTextContent) {
    contentView.setText(replyTextContent);
  }

  public void setNickname(String nickname) {
    nicknameView.setText(nickname);
  }

  public void setAvatar(String url) {
    avatarView.setImageUrl(url);
  }

  public void setAvatar(int resId) {
    avatarView.setImageResource(resId);
  }
}
