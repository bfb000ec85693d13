/*
 * Callback for an action on a whisper at a given list position.
 */
package sh.whisper.whipser.feed.presenter;

import sh.whisper.whipser.feed.model.BaseWhisper;

public interface WhisperActionListener
{

    public abstract void onWhisperAction(BaseWhisper basewhisper, int position);
}
