/*
 * Callback that receives the list position of an item once that item has been dismissed.
 */
package sh.whisper.whipser.common.widget.menulist;

import android.widget.AbsListView;

public interface SwipeMenuListener {
	public abstract void onDismiss(AbsListView listView, int position);
}
