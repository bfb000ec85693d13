/*
 * Holds the ImageEditStep and forwards every click to its openCamera. The clicked view is not
 * examined.
 */
package sh.whisper.whipser.create.presenter;

import android.view.View;

/**
 * The camera button: takes a new photo as the background.
 */
class BackClickListener2 implements View.OnClickListener {
    final ImageEditStep owner;

    BackClickListener2(ImageEditStep owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.openCamera();
    }
}
