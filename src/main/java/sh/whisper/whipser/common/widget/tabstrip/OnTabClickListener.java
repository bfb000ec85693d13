/*
 * The id passed is the clicked tab view's own id.
 */
package sh.whisper.whipser.common.widget.tabstrip;

/**
 * Told when the tab that is already checked is clicked again.
 */
public interface OnTabClickListener {
    void onTabClicked(SlantedTabGroup parent, int checkedId);
}
