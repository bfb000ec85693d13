/*
 * A vertical LinearLayout that inflates the create widget layout into itself; it adds no other
 * behavior.
 */
package sh.whisper.whipser.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import sh.whisper.whipser.R;

public class TextEditor extends LinearLayout {
    public TextEditor(Context context) {
        this(context, null);
    }

    public TextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LayoutInflater fromContext = LayoutInflater.from(context);
        // Attaching to this view merges the layout's children directly into it.
        fromContext.inflate(R.layout.merge_create_widget, this, true);
    }
}
