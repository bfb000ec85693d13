/*
 * A focusable text view that shows an optional icon at its left. The icon is read from the first
 * IconButton styleable attribute, or set later through setIcon or setIconResource. Attribute
 * reading is skipped in the layout editor, and the TypedArray is always recycled.
 */
package sh.whisper.whipser.feed.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import sh.whisper.whipser.R;

public class IconButton extends TextView {
  public IconButton(Context context) {
    this(context, null);
  }

  public IconButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IconButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    setFocusable(true);

    if(!isInEditMode()) {
      setGravity(Gravity.CENTER_VERTICAL);
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconButton);
      try {
        Drawable icon = a.getDrawable(0);
        setIcon(icon);
      }
      finally {
        a.recycle();
      }
    }
  }

  /**
   * A null icon is ignored, so any icon set earlier remains; the icon is placed at its intrinsic
   * size.
   */
  public void setIcon(Drawable icon) {
    if(icon != null) {
      setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }
  }

  public void setIconResource(int resId) {
    Drawable icon = getContext().getResources().getDrawable(resId);
    setIcon(icon);
  }
}
