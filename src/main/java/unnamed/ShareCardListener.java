/*
 * Receives a share card's actions: a save with the captured bitmap, or a cancel.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ShareCardListener {
    public void onSave(Bitmap card);

    public void onCancel();
}
