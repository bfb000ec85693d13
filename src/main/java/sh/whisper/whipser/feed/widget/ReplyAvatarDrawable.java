/*
 * Draws the one-line reply header as a single drawable: prefix text, a square avatar bitmap, then
 * suffix text. Text size, colour and widths are fixed in the constructor, and layout places the
 * avatar horizontally. draw works out the vertical placement each time from the edit text's first
 * line. setBitmap may swap the avatar later and falls back to the anonymous avatar.
 */
package sh.whisper.whipser.feed.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import sh.whisper.whipser.R;

class ReplyAvatarDrawable extends Drawable {
	private String prefixText;
	private String suffixText;
	private float prefixWidth = 0;
	private float suffixWidth = 0;
	private TextPaint textPaint;
	private int lineHeight;
	final SendReplyEditText editText;
	private Bitmap bitmap;
	private Paint paint;
	private int bitmapWidth;
	private Rect sourceBounds;
	private Rect destBounds;
	private final float spacing;
	private PaintFlagsDrawFilter drawFilter;

	public ReplyAvatarDrawable(SendReplyEditText editText, Bitmap bitmap) {
		this.editText = editText;
		lineHeight = this.editText.getLineBounds(0, null);
		this.paint = new Paint();
		this.sourceBounds = new Rect();
		this.destBounds = new Rect();
		this.textPaint = new TextPaint();
		// Turns on anti-aliasing and bitmap filtering while drawing, so the scaled avatar is
		// smoothed.
		this.drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		this.paint.setAntiAlias(true);
		this.textPaint.setColor(editText.getContext().getResources().getColor(R.color.editor_text));
		this.textPaint.setTextSize(editText.getTextSize());
		Resources resources = editText.getResources();
		this.bitmapWidth = resources.getDimensionPixelSize(R.dimen.replying_to_avatar_size);
		this.spacing = resources.getDimension(R.dimen.replying_to_space);
		prefixText = resources.getString(R.string.reply_to_prefix);
		prefixWidth = measureText(prefixText);
		suffixText = resources.getString(R.string.reply_to_suffix);
		suffixWidth = measureText(suffixText);
		layout();
		setBitmap(bitmap);
	}

	private void layout() {
		// Bounds get the intrinsic width with zero height. DynamicDrawableSpan sizes the span from
		// these bounds, so this must run before the span is measured.
		setBounds(0, 0, getBounds().left + getIntrinsicWidth(), 0);
		sourceBounds.left = 0;
		sourceBounds.top = 0;
		// The avatar starts one spacing after the prefix and is bitmapWidth wide.
		destBounds.left = (int) (prefixWidth + spacing);
		destBounds.right = destBounds.left + bitmapWidth;
	}

	private float measureText(String text) {
		float width = 0;
		float[] arr = new float[text.length()];
		// Sums the widths of each character to give the width of the whole string.
		textPaint.getTextWidths(text, arr);
		for(float f : arr) {
			width += f;
		}
		return width;
	}

	public void setBitmap(Bitmap bitmap) {
		if(bitmap == null) {
			// A null bitmap, as from a reply without an avatar, falls back to the anonymous avatar
			// resource.
			bitmap = BitmapFactory.decodeResource(editText.getResources(), R.drawable.ic_avatar_anon);
		}

		this.bitmap = bitmap;
		// The source rect always covers the whole bitmap, so any bitmap size is scaled into the
		// square target.
		sourceBounds.right = bitmap.getWidth();
		sourceBounds.bottom = bitmap.getHeight();
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.setDrawFilter(drawFilter);
		Rect bounds = canvas.getClipBounds();
		int top = bounds.top;
		float baseline = top + editText.getLayout().getLineBaseline(0);
		this.destBounds.bottom = (int) (baseline + this.textPaint.descent());
		// The avatar's bottom sits at the text descent and its height equals its width, keeping it
		// square.
		this.destBounds.top = this.destBounds.bottom - this.bitmapWidth;

		canvas.drawText(prefixText, 0, baseline, textPaint);

		canvas.drawBitmap(this.bitmap, sourceBounds, destBounds, this.paint);

		// For example, prefix 60, spacing 4 and avatar 24 place the avatar at 64 to 88 and start
		// the suffix at 92.
		canvas.drawText(suffixText, destBounds.right+spacing, baseline, textPaint);
	}

	@Override
	public int getIntrinsicWidth() {
		// With those numbers and a suffix of 40: 24 + 4 + 60 + 4 + 40 + 4 = 136, which leaves one
		// spacing after the suffix.
		return (int) (this.bitmapWidth + spacing + prefixWidth + spacing + suffixWidth + spacing);
	}

	@Override
	public int getIntrinsicHeight() {
		return this.lineHeight;
	}

	@Override
	public void setAlpha(int alpha) {

	}

	@Override
	public void setColorFilter(ColorFilter cf) {

	}

	@Override
	public int getOpacity() {
		return PixelFormat.OPAQUE;
	}
}
