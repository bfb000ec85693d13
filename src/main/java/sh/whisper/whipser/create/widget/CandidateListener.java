/*
 * Callback for a change in a CandidateView's selection flag; it receives the view itself.
 */
package sh.whisper.whipser.create.widget;

public interface CandidateListener {
    public void onCandidateChanged(CandidateView changed, boolean isSelected);
}
