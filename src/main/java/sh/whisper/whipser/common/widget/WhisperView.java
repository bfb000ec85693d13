/*
 * Frame layout that inflates a layout holding a whisper text view and a whisper image view,
 * darkens the image with a color filter, and forwards text, image URL and height settings to those
 * children.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import sh.whisper.whipser.R;

public class WhisperView extends FrameLayout {

    private WhisperTextView textView;

    private WhisperImageView imageView;

    public WhisperView(Context context) {
        this(context, null);
    }

    public WhisperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhisperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.whisper_view, this, true);
        // Children are found by id right after inflation; the casts require these ids to hold
        // exactly these view types, or construction throws.
        textView = (WhisperTextView) findViewById(R.id.text_view);
        imageView = (WhisperImageView) findViewById(R.id.image_view);
        // Darken the image with a translucent black overlay
        imageView.setColorFilter(0x33000000, PorterDuff.Mode.SRC_OVER);
    }

    public void setHeight(int height) {
        final android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        // The frame's own height is changed in place without a layout request; the relayout comes
        // from the image view's setHeight, which requests one only when its own height differs.
        if (lp != null && lp.height != height)
            lp.height = height;
        imageView.setHeight(height);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    public WhisperTextView getWhisperTextView() {
        return textView;
    }

    public WhisperImageView getWhisperImageView() {
        return imageView;
    }


    public void setText(CharSequence text, int lineCount) {
        textView.setText(text, lineCount);
    }

    public void setImageUrl(String imageUrl, boolean showPlaceholder) {
        imageView.setImageUrl(imageUrl, showPlaceholder);
    }
}
