/*
 * Holds measure's outputs, both starting at zero: total width units and lastLinePos.
 */
package unnamed;

public class TextMeasureResult {
    public int charCount = 0;
    public int lastLinePos = 0;
}
