/*
 * Handles the search input's reset button: the query is emptied when no close listener is set or
 * the listener reports the input invalid, and a valid input is left as it is.
 */
package sh.whisper.whipser.create.widget;

import android.view.View;

/**
 * The reset button; unless the close listener reports the input valid, the query is emptied.
 */
class SearchInputClickListener implements View.OnClickListener {
    final SearchInput input;

    SearchInputClickListener(SearchInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        if (input.closeListener == null || !input.closeListener.isValid()) {
            input.setText("");
        }
    }
}
