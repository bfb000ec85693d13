/*
 * Callback that copies the whisper card presenter's text into the card's text TextView.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

class TextBinder implements Callback {

    final View view;
    final WhisperCardBinder owner;
    final WhisperCardPresenter presenter;
    TextView textView;

    TextBinder(WhisperCardBinder owner, View view, WhisperCardPresenter presenter) {
        this.owner = owner;
        this.view = view;
        this.presenter = presenter;
        // The view is found once at construction, so invoke can run many times without another
        // lookup.
        textView =(TextView)view.findViewById(R.id.text);
    }


    @Override
    public void invoke() {
        textView.setText(presenter.getText());
    }
}
