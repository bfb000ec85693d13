/*
 * Keeps its ImageEditStep and calls openGallery on each click, whichever view was clicked.
 */
package sh.whisper.whipser.create.presenter;

import android.view.View;

/**
 * The gallery button: picks the background from the phone's pictures.
 */
class CloseClickListener implements View.OnClickListener {
    final ImageEditStep owner;

    CloseClickListener(ImageEditStep owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.openGallery();
    }
}
