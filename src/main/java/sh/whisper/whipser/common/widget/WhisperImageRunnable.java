/*
 * Runnable that calls onRefresh on the image view's loadImageListener when run, and does nothing
 * if no listener is set.
 */
package sh.whisper.whipser.common.widget;

class WhisperImageRunnable implements Runnable {

    final WhisperImageView imageView;

    WhisperImageRunnable(WhisperImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void run() {
        if (null != this.imageView.loadImageListener) {
            this.imageView.loadImageListener.onRefresh();
        }
    }
}
