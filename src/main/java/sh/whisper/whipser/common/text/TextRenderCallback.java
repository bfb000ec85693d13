/*
 * Delivers a render result to its TextImageView. The bitmap is set directly unless the result
 * arrived in the background for an animated request, in which case it is posted to the view's
 * thread as a RenderTask. Success, with or without a bitmap, and errors both notify the finishing
 * listener.
 */
package sh.whisper.whipser.common.text;

import unnamed.RenderListener;
import unnamed.RenderRequest;

class TextRenderCallback implements RenderListener {

    final TextImageView view;
    final boolean animate;

    TextRenderCallback(TextImageView view, boolean animate) {
        this.view = view;
        this.animate = animate;
    }

    @Override
    public void onResult(RenderRequest result, boolean background) {
        if (!background || !animate) {
            if (result.getBitmap() != null) {
                view.setImageBitmap(result.getBitmap());
            }
            if (view.renderFinishingListener != null) {
                view.renderFinishingListener.onRenderFinished();
            }
        } else {
            // Apply the image on the view's thread
            view.post(new RenderTask(this, result));
        }
    }

    @Override
    public void onError(Exception e) {
        if (view.renderFinishingListener != null) {
            view.renderFinishingListener.onRenderFinished();
        }
    }
}
