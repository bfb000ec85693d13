/*
 * Receives actions from the save-image dialog: a save with the card bitmap, or a cancel.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ShareImageCallback {
    public void onSave(Bitmap card);

    public void onCancel();
}
