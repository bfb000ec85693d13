/*
 * Placeholder for empty screens: inflates layout_empty into itself and shows an optional image and
 * description. Each part starts hidden unless its XML attribute names a resource, and setImage or
 * setDesc make it visible later. setTopMargin pushes the content view down.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import sh.whisper.whipser.R;

/**
 * Layout for empty view.
 */
public class EmptyLayout extends FrameLayout {

    private ImageView image;
    private TextView descView;

    private final View contentView;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty, this, true);
        image = (ImageView) view.findViewById(R.id.image);
        descView = (TextView) view.findViewById(R.id.desc);
        contentView = findViewById(R.id.content);
        // Attribute index 0 gives the image resource and index 1 the description. A value of 0
        // means absent and hides that view.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyLayout);
        try {
            int resource = ta.getResourceId(0, 0);
            if (resource != 0) {
                setImage(resource);
            } else {
                image.setVisibility(GONE);
            }
            resource = ta.getResourceId(1, 0);
            if (resource != 0) {
                setDesc(resource);
            } else {
                descView.setVisibility(GONE);
            }
        } finally {
            // The TypedArray is recycled even if a setter throws.
            ta.recycle();
        }
    }

    public void setImage(int resid) {
        image.setImageResource(resid);
        image.setVisibility(VISIBLE);
    }

    public void setTextColor(int color) {
        descView.setTextColor(color);
    }

    public void setDesc(int resid) {
        // The id is resolved to a string first, so an unknown id fails here before the view
        // changes.
        String text = getResources().getString(resid);
        descView.setText(text);
        descView.setVisibility(VISIBLE);
    }

    public void setTopMargin(int margin) {
        // The content's params are taken as FrameLayout params. When none exist, defaults are
        // created so the margin can still be set.
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        if (lp == null) {
            lp = generateDefaultLayoutParams();
        }
        lp.topMargin = margin;
        contentView.setLayoutParams(lp);
        contentView.requestLayout();
    }
}
