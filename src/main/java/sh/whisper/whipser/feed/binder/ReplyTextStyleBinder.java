/*
 * Renders a reply as its ordinal followed by its text through a formatted string resource. It
 * colors it the same way as plain reply text and italicizes a leading span.
 */
package sh.whisper.whipser.feed.binder;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

final class ReplyTextStyleBinder implements Callback {

    final ReplyItemPresenter presenter;
    final TextView textView;

    ReplyTextStyleBinder(ReplyItemPresenter presenter, TextView textView) {
        this.presenter = presenter;
        this.textView = textView;
    }

    @Override
    public void invoke() {
        if (presenter.getByMe()) {
            textView.setTextColor(textView.getResources().getColor(R.color.whisper_green));
        } else {
            textView.setTextColor(presenter.getByOwner() ? textView.getResources().getColor(R.color.whisper_green) :
                    textView.getResources().getColor(R.color.grey_light));
        }

        // The resource gets two format arguments, the ordinal and then the text.
        SpannableString styledString = new SpannableString(textView.getResources().getString(
                R.string.reply_with_ordinal, presenter.getOrdinal(), presenter.getText()));
        // The italic span runs from index 0 to the ordinal's length minus one, so an ordinal of
        // length 3 italicizes the first two characters. This needs a non-empty ordinal placed at
        // the start of the formatted string.
        styledString.setSpan(new StyleSpan(Typeface.ITALIC), 0, presenter.getOrdinal().length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(styledString);
    }
}
