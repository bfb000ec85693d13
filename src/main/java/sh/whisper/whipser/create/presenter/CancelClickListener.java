/*
 * Dialog button listener that calls showProgress on the presenter whichever button is pressed; it
 * never reads the dialog or button arguments.
 */
package sh.whisper.whipser.create.presenter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final CreatePresenter presenter;

    CancelClickListener(CreatePresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int button) {
        presenter.showProgress();
    }

}
