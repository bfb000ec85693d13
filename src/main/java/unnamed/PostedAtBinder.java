/*
 * Callback that shows a whisper card's posting time as relative text in the posted_at TextView,
 * formatted by RelativeTime.formatRelativeDate from the presenter's value.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

class PostedAtBinder implements Callback {

    final View view;
    final WhisperCardBinder owner;
    final WhisperCardPresenter presenter;
    TextView postedAtView;
    Resources resources;

    PostedAtBinder(WhisperCardBinder owner, View view, WhisperCardPresenter presenter) {
        this.owner = owner;
        this.view = view;
        this.presenter = presenter;
        // The view is looked up once at construction, so repeated invoke calls only reformat the
        // time.
        postedAtView =(TextView)view.findViewById(R.id.posted_at);
        resources=view.getResources();
    }

    @Override
    public void invoke() {
        postedAtView.setText(RelativeTime.formatRelativeDate(presenter.getPostedAt()));
    }
}
