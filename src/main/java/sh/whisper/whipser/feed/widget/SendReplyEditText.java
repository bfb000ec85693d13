/*
 * An edit text that can carry a reply-to header in front of what the user types. The header is one
 * marker character at index 0, covered by an AvatarSpan that draws the prefix, avatar and suffix.
 * setReplyTo with a reply starts an avatar load through Picasso, and the loaded bitmap comes back
 * through AvatarTarget into setAvatar, which rebuilds the text. setReplyTo with null cancels any
 * load and strips the marker. The cursor is kept from moving in front of the marker.
 */
package sh.whisper.whipser.feed.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import sh.whisper.whipser.feed.model.Reply;

public class SendReplyEditText extends EditText {
	private static char REPLY_MARKER = '\uFFFF';
	private Reply replyTo;
	private Picasso picasso;
	private AvatarTarget avatarTarget;

	public SendReplyEditText(Context context) {
		super(context);
	}

	public SendReplyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SendReplyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		// Moves a cursor placed at 0 to just after the marker, so typed text never goes before the
		// header.
		if(selStart<1 && hasReplyMarker()) {
			setSelection(1);
		}
	}

	private String getTextWithoutReplyToMarker() {
		CharSequence text = getText();
		return hasReplyMarker() ? text.subSequence(1, text.length()).toString() : text.toString();
	}

	private boolean hasReplyMarker() {
		return hasReplyMarker(getText());
	}

	public static boolean hasReplyMarker(CharSequence text) {
		// False for null or empty text; otherwise only the first character is checked.
		return text == null || text.length() <= 0 ? false : text.charAt(0) == REPLY_MARKER;
	}

	final void setAvatar(Bitmap bitmap) {
		Reply reply = replyTo;
		// A bitmap arriving after clearReply finds replyTo null and is dropped.
		if(reply != null){
			ReplyAvatarDrawable drawable = new ReplyAvatarDrawable(this, bitmap);
			AvatarSpan span = new AvatarSpan(this, 0, drawable);
			// The text is rebuilt from the text without the marker, so calling this twice still
			// leaves exactly one marker, with existing typed text kept after it.
			SpannableString s = new SpannableString(REPLY_MARKER+getTextWithoutReplyToMarker());
			s.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			setText((CharSequence) s, TextView.BufferType.SPANNABLE);
			// Puts the cursor at the end of the rebuilt text.
			setSelection(s.length());
		}
	}

	private void bindReply(Reply reply, Picasso picasso) {
		// The old load is cancelled with the previous Picasso before the field is replaced.
		cancelAvatarLoad();
		replyTo = reply;
		this.picasso = picasso;
		if(reply.getAvatar() != null) {
			avatarTarget = new AvatarTarget(this);
			picasso.load(reply.getAvatar()).into(avatarTarget);
		}
		else {
			setAvatar(null);
		}
	}

	private void clearReply() {
		cancelAvatarLoad();
		replyTo = null;
		// Setting a plain String removes the marker character and its span together.
		setText(getTextWithoutReplyToMarker());
	}

	private void cancelAvatarLoad() {
		if(avatarTarget != null) {
			// avatarTarget is only set in bindReply right after picasso, so picasso is not null
			// here.
			picasso.cancelRequest(avatarTarget);
			avatarTarget = null;
		}
	}

	public void setReplyTo(Reply reply, Picasso picasso){
		if(reply != null) {
			bindReply(reply, picasso);
			requestFocus();
		}
		else {
			clearReply();
		}
	}
}
