/*
 * Returns a drawable resource id for each tab position the strip asks about.
 */
package sh.whisper.whipser.common.widget;

/**
 * Supplies the icon resource shown on the tab at a given position.
 */
public interface TabIconProvider {
    public int getTabIconResId(int position);
}
