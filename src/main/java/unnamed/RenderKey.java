/*
 * Value object describing one text render: the text, a style code and the size limits. equals and
 * hashCode cover all four fields, while TextRenderer keys its maps by a string built from the same
 * fields.
 */
package unnamed;

public class RenderKey {

    public final CharSequence text;

    public final int fontType;

    public final int width;

    public final int height;

    public RenderKey(final CharSequence text, final int fontType, final int width, final int height) {
        this.text = text;
        this.fontType = fontType;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RenderText{");
        sb.append("text='").append(text).append('\'');
        sb.append(", fontType=").append(fontType);
        sb.append(", width=").append(width);
        sb.append(", height=").append(height);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RenderKey)) return false;

        final RenderKey that = (RenderKey) o;

        if (fontType != that.fontType) return false;
        if (height != that.height) return false;
        if (width != that.width) return false;
        // Text is compared with its own equals, so a String and a StringBuilder holding the same
        // characters are not equal.
        if (text != null ? !text.equals(that.text) : that.text != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31; a null text contributes 0.
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + fontType;
        result = 31 * result + width;
        result = 31 * result + height;
        return result;
    }
}
