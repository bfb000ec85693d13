/*
 * Fills a WhisperView from a whisper presenter. It sets the text in its font type, optionally
 * followed by a dimmed nickname line, and the image URL with a boolean flag. Nothing is changed
 * when the presenter reports that the whisper does not exist.
 */
package sh.whisper.whipser.feed.binder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.common.widget.WhisperView;
import sh.whisper.whipser.feed.presenter.WhisperPresenter;

class WhisperTextUpdater implements Callback {
    final WhisperViewBinder viewBinder;
    final WhisperPresenterBinder outerBinder;
    final WhisperPresenter presenter;
    final boolean showNickname;
    final WhisperView view;
    final boolean textOnly;

    WhisperTextUpdater(WhisperPresenterBinder outerBinder, WhisperViewBinder viewBinder, WhisperPresenter presenter, boolean showNickname, WhisperView view,
                       boolean textOnly) {
        this.outerBinder = outerBinder;
        this.viewBinder = viewBinder;
        this.presenter = presenter;
        this.showNickname = showNickname;
        this.view = view;
        this.textOnly = textOnly;
    }

    @Override
    public void invoke() {
        // Only a bound whisper updates the view.
        if (!presenter.getNotExist()) {
            Integer fontType = presenter.getFontType();
            CharSequence text = presenter.getText();
            if (showNickname) {
                // Example: text "hi" with nickname "x" becomes "hi\n—x—". The span runs from index
                // 2 to the new length 6, covering the newline, dashes and nickname, so the
                // original text stays undimmed.
                int spanBegin = text.length();
                SpannableStringBuilder biggerText = new SpannableStringBuilder(text);
                text = biggerText;
                biggerText.append(String.format("\n—%s—", presenter.getNickname()));
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span start is dimmed too,
                // but text appended after its end is not.
                biggerText.setSpan(WhisperViewBinder.dimAlpha, spanBegin, biggerText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // A null font type falls back to 0.
            view.setText(text, fontType == null ? 0 : fontType);
            // The flag is true only when this updater was built with textOnly and the setting is
            // on at the moment of this call, because the setting is read on every invoke.
            view.setImageUrl(presenter.getImageUrl(), textOnly && outerBinder.binder.textOnlyModePresenter.getTextOnlyMode());
        }
    }
}
