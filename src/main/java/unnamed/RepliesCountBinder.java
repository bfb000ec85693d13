/*
 * Callback that fills the replies TextView with the replies string resource, formatted with the
 * presenter's reply count.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

class RepliesCountBinder implements Callback {

    final View view;
    final WhisperCardBinder owner;
    final WhisperCardPresenter presenter;
    TextView repliesView;
    Resources resources;

    RepliesCountBinder(WhisperCardBinder owner, View view, WhisperCardPresenter presenter) {
        this.owner = owner;
        this.view = view;
        this.presenter = presenter;
        repliesView=(TextView)view.findViewById(R.id.replies);
        resources=view.getResources();
    }

    @Override
    public void invoke() {
        // The count is the format argument of R.string.replies, so that string has to hold a
        // matching placeholder.
        repliesView.setText(resources.getString(R.string.replies, presenter.getRepliesCount()));
    }
}
