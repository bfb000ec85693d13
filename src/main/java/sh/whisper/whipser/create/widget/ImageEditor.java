/*
 * RelativeLayout that inflates its fixed layout resource into itself during construction, so every
 * constructor ends up with the same children attached directly under this view.
 */
package sh.whisper.whipser.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public class ImageEditor extends RelativeLayout {

    public ImageEditor(Context context) {
        this(context, null);
    }

    public ImageEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(2130903095, this, true);
    }
}
