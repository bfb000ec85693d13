package unnamed;

import sh.whisper.whipser.R;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.more.presenter.NicknamePresenter;
import sh.whisper.whipser.user.model.User;

/**
 * This class binds a nickname view.
 */
public class NicknameBinder extends CompositeBinder {
    /**
     * These fields are package-visible because the helper classes reach into them through their
     * owner.
     */
    ImageButton genderButton;
    EditText nicknameInput;
    ImageButton clearButton;
    Context context;
    NicknamePresenter nicknamePresenter;
    User user;

    /**
     * Fields are assigned before setupView and bindPresenters run, because both read them.
     */
    public NicknameBinder(Context pContext, View pContainer, NicknamePresenter pNicknamePresenter,
            User pUser) {
        this.context = pContext;
        this.nicknamePresenter = pNicknamePresenter;
        genderButton = (ImageButton) pContainer.findViewById(R.id.gender_button);
        nicknameInput = (EditText) pContainer.findViewById(R.id.nickname_input);
        // Input is capped at 8 characters; a longer text is cut back to 8.
        nicknameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        clearButton = (ImageButton) pContainer.findViewById(R.id.clear_button);
        this.user = pUser;
        // The gender icon needs the user, so the user is assigned on the line above.
        genderButton.setImageResource(TitleStyles.stateIcon(this.user.gender));
        setupView();
        bindPresenters();
    }

    /**
     * Shows the button only while nothing is loading and the text differs from the saved nickname.
     */
    final void updateClearButton() {
        // While loading, the button stays hidden whatever the text is.
        if (nicknamePresenter.getLoading()) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            if (!StringUtils.isEqual(nicknameInput.getText().toString(),
                    nicknamePresenter.getNickname())) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Binds the nickname presenter to this binder.
     */
    private void bindPresenters() {
        // A change to "loading" swaps the gender icon and refreshes the clear button. A change to
        // "nickname" resets the input.
        add(new PresenterBinder(nicknamePresenter).add("loading", new LoadingIconAction(this))
                .initializeAndAdd("nickname", new NicknameResetAction(this)));
    }

    /**
     * Save the user's nickname.
     */
    final void submitNickname() {
        String nicknameText = nicknameInput.getText().toString();
        // Input is disabled here and enabled again in NicknameSaveCallback, except when the save
        // is cancelled.
        if (!StringUtils.isEqual(nicknameText, nicknamePresenter.getNickname())) {
            // Only submit when the text differs from the saved nickname.
            clearButton.setVisibility(View.INVISIBLE);
            nicknameInput.setEnabled(false);
            // The callback runs on Result.UI_THREAD_EXECUTOR, because it touches views.
            nicknamePresenter.updateNickname(nicknameText).continueWith(
                    new NicknameSaveCallback(this), Result.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Configures the view.
     */
    private void setupView() {
        // Field initializers run before the constructor body, so nicknameWatcher already exists
        // when NicknameBindings registers it.
        updateClearButton();
        add(new NicknameBindings(this));
    }

    // Watches the nickname for changes.
    TextWatcher nicknameWatcher = new NicknameTextWatcher(this);
}
