/*
 * Click handler that has CreatePresenter show the confirm dialog, but only when the search step
 * reports an image; other clicks are ignored.
 */
package sh.whisper.whipser.create.presenter;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

  final SearchStepPresenter presenter;

  ActionClickListener(SearchStepPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View view) {
    if (presenter.hasImage()) {
      presenter.presenter.showConfirmDialog();
    }
  }
}
