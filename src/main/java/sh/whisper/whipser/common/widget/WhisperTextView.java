/*
 * Text image view whose text renderer is supplied by dependency injection in the constructor, and
 * whose two-argument setText passes that renderer along with the text and preferred line count.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.text.TextImageView;

import unnamed.TextRenderer;

public class WhisperTextView extends TextImageView {
    @Inject
    TextRenderer textRender;

    public WhisperTextView(Context context) {
        this(context, null);
    }

    public WhisperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhisperTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injection runs after super, so textRender is still null while the parent constructor
        // runs.
        WApplication.inject(this);
    }

    public void setText(CharSequence text, int preferredLines) {
        super.setText(text, preferredLines, textRender);
    }
}
