/*
 * Guards the publish click of the image edit step: the confirm dialog opens only when the owning
 * step reports a bitmap, and otherwise the tap is ignored.
 */
package sh.whisper.whipser.create.presenter;

import android.view.View;

/**
 * The publish button of the edit step; it asks for confirmation only once there is an image.
 */
class ValidatedNextClickListener implements View.OnClickListener {
    final ImageEditStep owner;

    ValidatedNextClickListener(ImageEditStep owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.hasBitmap()) {
            owner.presenter.showConfirmDialog();
        }
    }
}
