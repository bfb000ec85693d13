/*
 * Posted to the view's thread to hand the result back to the callback with background false, so
 * the callback applies it directly there.
 */
package sh.whisper.whipser.common.text;

import unnamed.RenderRequest;

class RenderTask implements Runnable {

    final TextRenderCallback callback;
    final RenderRequest result;

    RenderTask(TextRenderCallback callback, RenderRequest result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onResult(result, false);
    }
}
