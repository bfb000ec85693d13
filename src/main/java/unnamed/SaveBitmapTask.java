/*
 * Background task that passes the bitmap and the id of the whisper held by ShareDialogManager to
 * BitmapSaver.saveAndScan, and returns its success flag.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

class SaveBitmapTask implements Callable<Boolean>{

    final SaveImageCallback owner;
    final Bitmap bitmap;

    SaveBitmapTask(SaveImageCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public Boolean call() throws Exception {
        return BitmapSaver.saveAndScan(bitmap, owner.owner.whisper.getWid());
    }
}
