/*
 * Estimates how much room text takes in a box of maxLines rows, each charsPerLine full-width units
 * wide. Text is split after each newline into segments, and each segment is measured in units,
 * counting CJK ideographs as full width and other chars as half. The result gives the total units
 * and lastLinePos, the units filled plus all rows still free.
 */
package unnamed;

public class TextWrapMeasurer {
    private int charsPerLine;
    private int maxLines;

    public TextWrapMeasurer(int maxLines, int charsPerLine) {
        this.maxLines = maxLines;
        this.charsPerLine = charsPerLine;
    }

    public TextMeasureResult measure(CharSequence sentence) {
        TextMeasureResult r = new TextMeasureResult();
        String sentence2 = sentence != null ? sentence.toString() : "";
        int len = sentence2.length();
        int availableLines = this.maxLines;
        int lastLineChars = 0;
        int start = 0;
        int end;
        boolean endsWithNewline = true;
        // Null or empty text skips the loop, giving charCount 0 and lastLinePos maxLines *
        // charsPerLine.
        while (start < len) {
            end = sentence2.indexOf(10, start);
            if (end < 0) {
                endsWithNewline = false;
                end = len;
            } else {
                end++;
                endsWithNewline = true;
            }
            String line = sentence2.substring(start, end);
            int charCount = countCharWidth(line);
            r.charCount += charCount;
            // Even an empty segment such as a lone newline uses a whole row. If the text needs
            // more rows than maxLines, availableLines goes negative. For example, with 3 rows of
            // 10 units, 26 Latin letters give 13 units, take 2 rows, and lastLinePos = 13 + 10 + 7
            // = 30. charsPerLine must be above zero, or the modulo below throws.
            availableLines -= Math.max((int) Math.ceil((float) charCount / this.charsPerLine), 1);
            lastLineChars = charCount % this.charsPerLine;
            start = end;
        }
        // an unterminated last line also reserves the rest of its row
        r.lastLinePos = r.charCount + (this.charsPerLine * availableLines) + (!endsWithNewline ? (this.charsPerLine - lastLineChars) % this.charsPerLine : 0);
        return r;
    }

    private static int countCharWidth(String sentence) {
        int count = 0;
        int len = sentence.length();
        char[] temp = new char[len];
        sentence.getChars(0, len, temp, 0);
        for (char c : temp) {
            // CJK ideographs count as two half-width units
            if ((c >= '\u4e00' && c <= '\u9fff') || (c >= '\u3400' && c <= '\u4db5')) {
                count += 2;
            } else if (c == '\n') {
                count += 0;
            } else {
                count++;
            }
        }
        // Half-width counts are halved and rounded up, for example "abc" gives 3, then 2.
        return (int) Math.ceil((double) (((float) count) / 2.0f));
    }
}
