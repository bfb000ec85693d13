/*
 * Continuation that runs on the UI thread after a render task ends and routes the outcome to
 * TextRenderer.
 */
package unnamed;

import android.graphics.Bitmap;

class RenderResultHandler implements Continuation {

    final TextRenderer renderer;

    final String key;

    final CancelFlag holder;

    RenderResultHandler(final TextRenderer renderer, final String key, final CancelFlag holder) {
        this.renderer = renderer;
        this.key = key;
        this.holder = holder;
    }

    @Override
    public Object then(final Result result) {
        return onResult(result);
    }

    public Void onResult(final Result<Bitmap> result) {
        // Errors go to fail. A cancelled task's result, or a result whose CancelFlag was set after
        // the render, is recycled instead of delivered, because its last waiter has left.
        if (result.isFaulted()) {
            renderer.fail(key, result.getError());
        } else if (result.isCancelled()) {
            BitmapRecycler.recycleBitmap(result.getResult());
        } else {
            if (holder.isCancelled()) {
                BitmapRecycler.recycleBitmap(result.getResult());
            } else {
                renderer.complete(key, result.getResult());
            }
        }
        return null;
    }
}
