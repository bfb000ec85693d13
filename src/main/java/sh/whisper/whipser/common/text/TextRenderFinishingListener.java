/*
 * Told by TextRenderCallback when a text render ends, after success or error.
 */
package sh.whisper.whipser.common.text;

public interface TextRenderFinishingListener {
    void onRenderFinished();
}
