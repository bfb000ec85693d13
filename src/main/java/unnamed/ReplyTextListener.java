/*
 * Sets a reply row's text to the formatted ordinal plus message, with the start shown in italics.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;
import sh.whisper.whipser.message.widget.MessageReplyItemView;

final class ReplyTextListener implements Callback {

    final ReplyItemPresenter presenter;
    final MessageReplyItemView view;

    ReplyTextListener(ReplyItemPresenter presenter, MessageReplyItemView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void invoke() {
        if(!StringUtils.isEmpty(presenter.getText())) {
            // The reply_text_format resource receives the ordinal and the text as its two
            // arguments.
            SpannableString spannableString = new SpannableString(view.getResources().getString(R.string.reply_text_format, presenter.getOrdinal(), presenter.getText()));
            // The italic span runs from index 0 to one short of the ordinal's length: a
            // 3-character ordinal italicises characters 0 and 1 of the formatted text.
            spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, presenter.getOrdinal().length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            view.setText(spannableString);
        };

    }
}
