/*
 * Presenter callback that copies the create card presenter's button text onto the item's action
 * button each time it is invoked.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;
import android.widget.Button;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.CreateCardPresenter;

class CreateCardActionBinder implements Callback {
    final CreateCardBinder parent;
    final View itemView;
    final CreateCardPresenter presenter;
    final Button actionButton;


    CreateCardActionBinder(CreateCardBinder parent, View itemView, CreateCardPresenter presenter) {
        this.parent = parent;
        this.itemView = itemView;
        this.presenter = presenter;
        // The button is looked up only once, here; if itemView has no R.id.action_button, the
        // field is null and invoke throws.
        this.actionButton = (Button) itemView.findViewById(R.id.action_button);
    }

    @Override
    public void invoke() {
        actionButton.setText(presenter.getButtonText());
    }
}
