/*
 * Drawable that sets one fixed color on the paint and draws into the given rectangle unchanged.
 */
package sh.whisper.whipser.common.widget;

import android.graphics.Paint;
import android.graphics.RectF;

public class ColorPainter extends RoundedDrawable {
    int color;

    public ColorPainter(int color) {
        this.color = color;
    }

    @Override
    protected void applyPaint(Paint paint, RectF rect) {
        paint.setColor(color);
    }

    @Override
    protected RectF adjustRect(RectF rect) {
        return rect;
    }
}
