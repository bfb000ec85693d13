/*
 * When the whisper text finishes rendering, lays the view out again at the capture size and
 * completes the future with a bitmap of it.
 */
package unnamed;

import android.view.View;

import sh.whisper.whipser.common.text.TextRenderFinishingListener;

class RenderFinishListener implements TextRenderFinishingListener {
    final ImageLoader owner;
    final View view;
    final Future result;

    RenderFinishListener(ImageLoader owner, View view, Future result) {
        this.owner = owner;
        this.view = view;
        this.result = result;
    }

    @Override
    public void onRenderFinished() {
        owner.layoutView(view);
        // Future.setResult throws IllegalStateException if the future has already completed, so a
        // second finish callback would throw.
        result.setResult(BitmapSaver.captureBitmap(view));
    }
}
