/*
 * Handles the save dialog's outcome, and closes that dialog on both paths. A bitmap is saved in
 * the background and the result is shown on the UI thread; a cancel shows a load-failed toast.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.graphics.Bitmap;

class SaveImageCallback implements ShareImageCallback {

    final ShareDialogManager owner;

    SaveImageCallback(ShareDialogManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSave(Bitmap bitmap) {
        owner.dismissDialog(owner.saveDialog);
        Result.callInBackground(new SaveBitmapTask(this, bitmap))
            .continueWith(new SaveResultHandler(this), Result.UI_THREAD_EXECUTOR);
    }


    @Override
    public void onCancel() {
        ToastUtils.showToastResource(R.string.image_load_failed);
        owner.dismissDialog(owner.saveDialog);
    }

}
