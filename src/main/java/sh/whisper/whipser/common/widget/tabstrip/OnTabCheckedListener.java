/*
 * Also called once on registration when a tab is already checked.
 */
package sh.whisper.whipser.common.widget.tabstrip;

/**
 * Told the id of the newly checked tab, or -1 when the check is cleared.
 */
public interface OnTabCheckedListener {
    void onTabChecked(SlantedTabGroup parent, int checkedId);
}
