/*
 * Binds the text field and nickname editor to CreatePresenter's state. The TextWatcher stores the
 * trimmed text and enables Next when it is not empty; the QueryListener stores the nickname.
 * setViewAnimator must run before onShow, which reads both views. setPageAdapter must run before
 * any text change, since afterTextChanged uses the toolbar. Closing goes through the debouncer,
 * and Next through the rate limiter.
 */
package sh.whisper.whipser.create.presenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ViewAnimator;

import sh.whisper.whipser.R;
import sh.whisper.whipser.create.widget.ButtonState;
import sh.whisper.whipser.create.widget.CreateWidgetHolder;
import sh.whisper.whipser.create.widget.NavigationAction;
import sh.whisper.whipser.create.widget.NicknameEditor;
import sh.whisper.whipser.create.widget.QueryListener;

import unnamed.ContentController;
import unnamed.KeyboardUtils;
import unnamed.StringUtils;

/**
 * First page of the create flow: the whisper's text and the nickname it goes out under. Next leads
 * to the image page; closing with content asks for a second press within the confirm interval.
 */
class TextStepPresenter implements ContentController, View.OnClickListener, TextWatcher, QueryListener {

    final CreatePresenter presenter;
    private CreateWidgetHolder toolbar;
    private EditText textInput;
    private NicknameEditor nicknameEditor;

    TextStepPresenter(CreatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getTitle() {
        return "text";
    }

    @Override
    public void setViewAnimator(ViewAnimator animator) {
        // ADJUST_RESIZE shrinks the window to make room for the keyboard, and STATE_ALWAYS_VISIBLE
        // asks for the keyboard to be shown when the window gains focus.
        presenter.view.getActivity2().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        View editor = animator.findViewById(R.id.text_editor);
        textInput = (EditText) editor.findViewById(R.id.text_input);
        nicknameEditor = (NicknameEditor) editor.findViewById(R.id.nickname_editor);
        // Both listeners are detached in onDestroy, so a destroyed page stops writing to state.
        textInput.addTextChangedListener(this);
        nicknameEditor.setOnTextListener(this);

        animator.setDisplayedChild(animator.indexOfChild(editor));
    }

    @Override
    public void setPageAdapter(CreateWidgetHolder toolbar) {
        this.toolbar = toolbar;
        toolbar.naviButton.setState(NavigationAction.CLOSE);
        toolbar.publishButton.setState(ButtonState.NEXT);
        toolbar.naviButton.setOnClickListener(this);
        toolbar.publishButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This page starts no activity, so no result is meant for it.
    }

    @Override
    public void onShow() {
        String text = presenter.state.text;
        textInput.setText(text);
        // Puts the cursor after the restored text, so typing continues at the end.
        textInput.setSelection(textInput.length());
        nicknameEditor.setText(presenter.state.nickname);
        toolbar.publishButton.setEnabled(!StringUtils.isEmpty(text));
        textInput.requestFocus();
    }

    @Override
    public void onHide() {
        KeyboardUtils.hideKeyboard(textInput);
    }

    @Override
    public void onDestroy() {
        textInput.removeTextChangedListener(this);
        nicknameEditor.setOnTextListener(null);
    }

    /**
     * Content is dropped only by a second press within the confirm interval of the first.
     */
    @Override
    public boolean canGoBack() {
        // The toast shows whenever there is content and the debouncer refuses. Both branches
        // return true, so the press always counts as handled.
        if (presenter.hasContent() && !presenter.debouncer.tryAcquire()) {
            Toast.makeText(presenter.context, R.string.create_toast_discard, Toast.LENGTH_SHORT).show();
        } else {
            // clearImage runs both for empty drafts and for confirmed discards.
            presenter.clearImage();
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Only naviButton is singled out; any other click, in practice the publish button, counts
        // as Next.
        if (view == toolbar.naviButton) {
            canGoBack();
        } else if (!StringUtils.isEmpty(presenter.state.text)) {
            // Each visit of the image page starts a suggestion search, so visits are limited.
            if (presenter.rateLimiter.tryAcquire()) {
                CreatePresenter.access$3700(presenter, presenter.galleryCallback);
            } else {
                Toast.makeText(presenter.context, R.string.create_toast_too_frequent, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stored trimmed, so text of only spaces counts as empty and keeps Next disabled; for
        // example "  hi " is stored as "hi".
        presenter.state.text = s.toString().trim();
        toolbar.publishButton.setEnabled(!StringUtils.isEmpty(presenter.state.text));
    }

    @Override
    public boolean onQuerySubmit(String query) {
        // Submitting only hides the keyboard, because onQueryChange has already stored the
        // nickname.
        KeyboardUtils.hideKeyboard(textInput);
        return true;
    }

    @Override
    public boolean onQueryChange(String query) {
        // The nickname is stored untrimmed, unlike the text.
        presenter.state.nickname = query;
        return true;
    }
}
