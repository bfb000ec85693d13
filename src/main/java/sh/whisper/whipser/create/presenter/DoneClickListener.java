/*
 * On every click, reaches the step's CreatePresenter through owner.presenter and passes it, with
 * that presenter's cameraCallback, to CreatePresenter.access$3700.
 */
package sh.whisper.whipser.create.presenter;

import android.view.View;

/**
 * The remove button: the current image gives way to the search step, where another one is picked.
 */
class DoneClickListener implements View.OnClickListener {
    final ImageEditStep owner;

    DoneClickListener(ImageEditStep owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CreatePresenter.access$3700(owner.presenter, owner.presenter.cameraCallback);
    }
}
