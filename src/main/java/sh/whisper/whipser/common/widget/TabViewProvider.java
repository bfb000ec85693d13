/*
 * Supplies the view shown as the tab at a given position.
 */
package sh.whisper.whipser.common.widget;

import android.view.View;

public interface TabViewProvider {
    public View getTabView(int position);
}
