/*
 * Draws text into a bitmap sized to fit it, in one of the TextStyle looks. Style sizes are given
 * for a 720-pixel-wide target and scaled to the requested width. The text is wrapped and centred
 * in a StaticLayout and drawn once with the paint as first set up, with a stroke when the style
 * has one. A second pass in the fill colour then draws on top, so any outline stays behind the
 * letters.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import sh.whisper.whipser.WApplication;

/**
 * 文字渲染器，将指定格式的文字转换为Bitmap
 */
public class TextBitmapper {

    /**
     * 渲染文字
     *
     * @param textString 要渲染的文字
     * @param styleCode 样式码
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     * @return 渲染好的Bitmap
     */
    public static Bitmap renderBitmap(CharSequence textString, int styleCode, int maxWidth, int maxHeight) {
        if (maxWidth <= 0) {
            // maxWidth must be positive because it sets both the scale and the layout width.
            throw new IllegalArgumentException("maxWidth <= 0");
        }
        final TextStyle textStyle = TextStyle.fromCode(styleCode);
        // Example: a maxWidth of 1080 gives 1.5, so text size 46 becomes 69 and stroke width 1
        // becomes 1.5.
        float scaleFactor = maxWidth / 720.0f;
        // The padding on each side equals the scaled stroke width, leaving room for the outline.
        float padding = textStyle.getStrokeWidth() * scaleFactor;
        // The typeface is looked up through TypefaceCache by the style's font file name.
        Typeface type = TypefaceCache.INSTANCE.getTypeface(WApplication.getInstance(), textStyle.fontFile);

        // Create the text layout
        final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textStyle.getTextSize() * scaleFactor);
        paint.setTypeface(type);

        if (textStyle.hasStroke()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(textStyle.getStrokeColor());
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(textStyle.getStrokeWidth() * scaleFactor);
        }
        float layoutWidth = maxWidth - 2 * padding;
        // Falls back to the full width if the padding would leave negative space.
        if (layoutWidth < 0) layoutWidth = maxWidth;

        // Each line is centred; the scaled line spacing is added as extra pixels between lines,
        // and includepad true reserves room for ascenders and descenders.
        StaticLayout layout = new StaticLayout(textString, paint, (int) layoutWidth, Layout.Alignment.ALIGN_CENTER, 1.0f,
                textStyle.getLineSpacing() * scaleFactor, true);

        // Calculate bitmap size
        float bitmapWidth;
        if (maxWidth > 0) {
            bitmapWidth = Math.min(layout.getWidth() + (2 * padding), maxWidth);
        } else {
            bitmapWidth = layout.getWidth() + (2 * padding);
        }
        float bitmapHeight;
        if (maxHeight > 0) {
            // A maxHeight of zero or less means no height cap; otherwise text taller than the cap
            // is cut off at the bottom by the clip.
            bitmapHeight = Math.min(layout.getHeight() + (2 * padding), maxHeight);
        } else {
            bitmapHeight = layout.getHeight() + (2 * padding);
        }

        // Create the defined-size bitmap and draw on it
        final Bitmap bitmap = Bitmap.createBitmap((int) bitmapWidth, (int) bitmapHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, bitmapWidth, bitmapHeight);
        // Shifting by the padding keeps the stroke from being cut at the left and top edges.
        canvas.translate(padding, padding);
        layout.draw(canvas);

        //Draw the fill and paint it over the stroke
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textStyle.getFillColor());

        // Same text, width and spacing as the first layout, so the fill lines up with the outline.
        StaticLayout layout2 = new StaticLayout(textString, paint, (int) layoutWidth, Layout.Alignment.ALIGN_CENTER, 1.0f,
                textStyle.getLineSpacing() * scaleFactor, true);

        layout2.draw(canvas);

        return bitmap;
    }

}
