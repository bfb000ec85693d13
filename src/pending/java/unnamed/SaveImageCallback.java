package unnamed;

import android.graphics.Bitmap;

/**
 * Handles the image produced for saving: closes the save dialog and saves or reports failure.
 */
class SaveImageCallback implements ShareImageCallback {

    final ShareDialogManager owner;

    SaveImageCallback(ShareDialogManager owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        owner.dismissDialog(owner.saveDialog);
        // The bitmap is saved by SaveBitmapTask and the result shown by SaveResultHandler.
        h.a(new SaveBitmapTask(this, bitmap))
            .a(new SaveResultHandler(this), h.b);
    }


    @Override
    public void onFailed() {
        ToastUtils.showToastResource(R.string.image_load_failed);
        owner.dismissDialog(owner.saveDialog);
    }

}
