/*
 * A text span that renders the reply-to header drawable, so the single marker character it covers
 * shows the prefix, avatar and suffix in its place.
 */
package sh.whisper.whipser.feed.widget;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

class AvatarSpan extends DynamicDrawableSpan {

	final SendReplyEditText editText;
	final ReplyAvatarDrawable avatarDrawable;

	AvatarSpan(SendReplyEditText editText, int mode, ReplyAvatarDrawable avatarDrawable) {
		super(mode);
		this.editText = editText;
		this.avatarDrawable = avatarDrawable;
	}

	@Override
	public Drawable getDrawable() {
		// Always returns the drawable given at construction, so the span's width follows the
		// bounds set in ReplyAvatarDrawable.layout.
		return avatarDrawable;
	}
}
