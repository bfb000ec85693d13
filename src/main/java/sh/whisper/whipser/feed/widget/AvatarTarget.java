/*
 * A Picasso target that hands a loaded avatar bitmap to the owning SendReplyEditText, which
 * rebuilds its reply header; nothing changes before a load starts or when it fails.
 */
package sh.whisper.whipser.feed.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class AvatarTarget implements Target {
	final SendReplyEditText editText;

	AvatarTarget(SendReplyEditText editText) {
		this.editText = editText;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
		editText.setAvatar(bitmap);
	}

	@Override
	public void onBitmapFailed(Drawable drawable) {

	}

	@Override
	public void onPrepareLoad(Drawable drawable) {

	}
}
