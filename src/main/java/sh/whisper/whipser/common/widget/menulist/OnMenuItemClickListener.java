/*
 * Callback for a menu button click; index receives the clicked view's id.
 */
package sh.whisper.whipser.common.widget.menulist;

public interface OnMenuItemClickListener {
	public abstract boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}
