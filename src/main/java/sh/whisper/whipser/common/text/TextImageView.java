/*
 * Shows text as a bitmap produced by a TextRenderer, sized to the view's measured width. setText
 * stores the text, size and renderer and tries to render at once, and onLayout retries with the
 * measured size. At most one render request is kept in pendingRequest: an identical key reuses it,
 * while a new key or a detach cancels it. TextRenderCallback applies the result and notifies the
 * finishing listener.
 */
package sh.whisper.whipser.common.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import unnamed.RenderKey;
import unnamed.RenderRequest;
import unnamed.TextRenderer;

public class TextImageView extends ImageView {

    private CharSequence text;
    private int textSize;
    private TextRenderer imageLoader;
    private RenderRequest pendingRequest;
    TextRenderFinishingListener renderFinishingListener;

    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setText(CharSequence text, int textSize, TextRenderer imageLoader) {
        this.text = text;
        this.textSize = textSize;
        this.imageLoader = imageLoader;

        updateImage(false);
    }

    private void updateImage(boolean async) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        boolean wrap = getLayoutParams() != null &&
                getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT &&
                getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
        // Until the view is measured, and unless both dimensions wrap content, rendering waits for
        // onLayout.
        if (width == 0 && height == 0 && !wrap) {
            return;
        }

        if (text == null) {
            if (pendingRequest != null) {
                pendingRequest.cancel();
                pendingRequest = null;
            }
            setImageBitmap(null);
            return;
        }

        // The key holds the text, size and width, with 0 passed for height.
        RenderKey key = new RenderKey(text, textSize, width, 0);

        // A new key cancels the old request and clears its bitmap before starting again.
        if (pendingRequest != null && pendingRequest.getRequest() != null) {
            if (pendingRequest.getRequest().equals(key)) {
                return; // The same request
            }
            pendingRequest.cancel();
            pendingRequest = null;
            setImageBitmap(null);
        }

        // The async flag becomes the callback's animate flag: true when called from onLayout,
        // false when called from setText.
        pendingRequest = imageLoader.render(key, new TextRenderCallback(this, async));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        updateImage(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingRequest != null) {
            pendingRequest.cancel();
            // On detach, the references to the rendered image are cleared on both the request and
            // the view.
            pendingRequest.setBitmap(null);
            setImageBitmap(null);
            pendingRequest = null;
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    public void setOnTextRenderFinishingListener(TextRenderFinishingListener listener) {
        renderFinishingListener = listener;
    }
}
