/*
 * Supplies the width of the tab at a given position.
 */
package sh.whisper.whipser.common.widget;

public interface TabWidthProvider {
    public int getTabWidth(int position);
}
