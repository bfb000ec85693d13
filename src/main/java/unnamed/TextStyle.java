/*
 * Lists the looks TextBitmapper can draw, each with a numeric code, colours, sizes and a font
 * file, and maps stored codes back to a style. fromCode folds an odd positive code onto the even
 * code below it, so codes 2 and 3 both give MEOW. Any code without a match falls back to LANGQIAN.
 */
package unnamed;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public enum TextStyle {

    /**
     * The argument order is code, fill colour, text size, stroke colour, line spacing, stroke
     * width, shadow offset, font file; sizes are pixels for a 720-pixel-wide bitmap.
     */
    LANGQIAN(0, Color.WHITE, 46, Color.BLACK, 14f,  0f, 0f, "mf_langqian.otf"),
    MEOW(2, Color.WHITE, 46, Color.WHITE, 0f , 1f, 0f, "founder_meow.ttf");

    private int code;

    private int strokeColor;

    private int fillColor;

    private float textSize;

    private float lineSpacing;

    private float strokeWidth;

    private float shadowOffset;

    String fontFile;

    TextStyle(final int code, final int fillColor, final float textSize, final int strokeColor, final float lineSpacing, final float strokeWidth, final float shadowOffset, final String fontFile) {
        this.code = code;
        this.fillColor = fillColor;
        this.textSize = textSize;
        this.strokeColor = strokeColor;
        this.lineSpacing = lineSpacing;
        this.strokeWidth = strokeWidth;
        this.shadowOffset = shadowOffset;
        this.fontFile = fontFile;
    }

    /**
     * Filled once by the static block after the constants exist; if two constants shared a code,
     * only the later one would be kept.
     */
    private static Map<Integer, TextStyle> byCode = new HashMap<Integer, TextStyle>();

    static {
        for (TextStyle textStyle : TextStyle.values()) {
            byCode.put(textStyle.getCode(), textStyle);
        }
    }

    public int getCode() {
        return code;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public String getFontFile() {
        return fontFile;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public static TextStyle fromCode(final int code) {
        final TextStyle textStyle = byCode.get(code % 2 == 1 ? (code - 1) : code);
        return textStyle == null ? LANGQIAN : textStyle;
    }

    /**
     * Cycles through the values in declaration order and wraps from the last back to the first;
     * null starts from LANGQIAN, so it returns MEOW.
     */
    public static TextStyle nextStyle(final TextStyle cur) {
        final TextStyle from = cur == null ? LANGQIAN : cur;
        final int i = ArrayUtils.indexOf(TextStyle.values(), from);
        // A negative index maps to the first style.
        final int i1 = i < 0 ? 0 : i + 1;
        return TextStyle.values()[i1 % TextStyle.values().length];
    }

    public boolean hasStroke() {
        // Only a positive stroke width turns on the outline pass in TextBitmapper; LANGQIAN has
        // width 0.
        return strokeWidth > 0;
    }
}
