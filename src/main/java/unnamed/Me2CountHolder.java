/*
 * Callback that writes the presenter's current Me2 count into the me2_count view, which the
 * constructor finds once. The owner and view fields are stored, but invoke uses only the presenter
 * and countView.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

/**
 * Callback that writes the presenter's Me2 count into the count text view.
 */
class Me2CountHolder implements Callback {
    final WhisperCardBinder owner;
    final View view;
    final WhisperCardPresenter presenter;
    TextView countView;

    Me2CountHolder(WhisperCardBinder owner, View view, WhisperCardPresenter presenter) {
        this.owner = owner;
        this.view = view;
        this.presenter = presenter;
        this.countView = (TextView) view.findViewById(R.id.me2_count);
    }

    @Override
    public void invoke() {
        // The count is turned into a String, because TextView.setText(int) would treat the number
        // as a string resource id.
        countView.setText(String.valueOf(presenter.getMe2Count()));
    }
}
