/*
 * Callback that receives the numeric flag code picked in the flag dialog.
 */
package sh.whisper.whipser.feed.fragment;

public interface FlagSelectionListener {
    public void onFlagSelected(int type);
}
