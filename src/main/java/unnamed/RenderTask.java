/*
 * Callable run on the renderer's executor that draws one RenderKey into a bitmap away from the
 * main thread.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

class RenderTask implements Callable<Bitmap> {

    final TextRenderer renderer;

    final RenderKey request;

    RenderTask(final TextRenderer renderer, final RenderKey request) {
        this.renderer = renderer;
        this.request = request;
    }

    @Override
    public Bitmap call() throws Exception {
        return render();
    }

    public Bitmap render() throws Exception {
        try {
            return TextBitmapper.renderBitmap(request.text, request.fontType, request.width, request.height);
        } catch (OutOfMemoryError e) {
            throw new Exception(e);
        }
    }
}
