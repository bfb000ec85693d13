/*
 * Hosts one chat screen. It reads a chat model and an optional first message from its arguments,
 * builds a chat presenter over the inflated chat view, and forwards lifecycle events, activity
 * results and back presses to that presenter. The toolbar header comes from a header binder, and
 * listener objects carry presenter results and loaded conversations back to this fragment. Only a
 * photo path survives recreation: it is saved from the presenter's state and restored into it.
 * onCreateView depends on the model and the allowDelete flag that onCreate sets.
 */
package sh.whisper.whipser.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;
import sh.whisper.whipser.message.model.ChatModel;
import sh.whisper.whipser.message.model.ChatState;
import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.presenter.ChatPresenter;
import sh.whisper.whipser.message.widget.ChatView;

import unnamed.ChatChecks;
import unnamed.ChatHeaderBinder;
import unnamed.PushCountReset;
import unnamed.Result;
import unnamed.StickerRepository;

public class ChatFragment extends BaseFragment {

    /**
     * Latest conversation delivered by ChatConversationListener. It is null until the first load,
     * and updateMenu then shows the same title as for a non-favorite conversation.
     */
    Conversation conversation;
    ChatPresenter presenter;
    private Toolbar toolbar;
    private ChatHeaderBinder cardBinder;
    private String initialMessage;
    /**
     * False for chats that ChatChecks reports as special. It controls whether the delete menu item
     * is visible and is also passed to the header binder.
     */
    private boolean allowDelete = true;
    private ChatModel model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        final Bundle args = getArguments();
        final ChatModel model = args.getParcelable("ChatFragment.ARGUMENT_CHAT_MODEL");
        // The message is read from the arguments only on a fresh start, so a recreated fragment
        // does not send it again.
        initialMessage = savedInstanceState == null ? args.getString("ChatFragment.ARGUMENT_CHAT_MESSAGE") : null;

        this.model = model;

        allowDelete = !ChatChecks.isSpecialChat(model);

        // Asks the sticker repository to load its data before the chat view is built.
        StickerRepository.getInstance().ensureLoaded();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be a BaseActivity; its support action bar is hidden because this layout
        // supplies its own toolbar.
        final BaseActivity activity = (BaseActivity) getActivity();
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        final View root = inflater.inflate(2130903080, container, false);
        ChatView chatView = (ChatView) root.findViewById(2131427441);
        toolbar = (Toolbar) root.findViewById(2131427440);
        toolbar.inflateMenu(2131623936);

        // The presenter is created before state restore, header binding and listener registration
        // below, because each of those steps uses it.
        presenter = new ChatPresenter(this, model, chatView);
        if (savedInstanceState != null) {
            ChatState state = restoreState(savedInstanceState);
            presenter.restoreState(state);
        }

        cardBinder = new ChatHeaderBinder(getActivity(), new WhisperCardPresenter(), presenter, toolbar, allowDelete);
        cardBinder.bind();

        presenter.setCallback(new ChatConversationListener(this));
        presenter.setListener(new ChatResultListener(this, activity));

        // The initial message is sent only the first time the view is created.
        if (initialMessage != null) {
            presenter.sendTextMessage(initialMessage);
            initialMessage = null;
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PushCountReset.clearMessageCount(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and resume reach the presenter after super; stop and pause reach it before super.
        // The presenter's active span therefore sits inside the fragment's.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the header binding made in onCreateView.
        cardBinder.unbind();
        super.onDestroy();
    }

    /**
     * Runs after each conversation load. A favorite conversation gets one title; a non-favorite or
     * null conversation gets the other. The delete item is visible only when deletion is allowed.
     */
    final void updateMenu() {
        Menu menu = toolbar.getMenu();
        menu.findItem(2131427601).setTitle(conversation != null && conversation.favorite ? 2131099954 : 2131099741);
        menu.findItem(2131427600).setVisible(allowDelete);
    }

    protected void sendMessage(Message message) {
        // Asks the presenter whether the message already exists, then handles the answer on the UI
        // thread through ChatMessageCallback. That callback either marks the conversation read or
        // sends the message without checking again.
        presenter.checkMessageExists(message).continueWith(new ChatMessageCallback(this, message), Result.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean handleBackPressed() {
        // The presenter's boolean becomes the back-press result. As in ConversationsFragment, true
        // means the press was handled.
        return presenter.hideStickerPanelIfShown();
    }

    public void performDeleteAction() {
        // Runs the toolbar menu item with this id as if the user had selected it.
        toolbar.getMenu().performIdentifierAction(2131427599, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only currentPhotoPath is persisted; when the presenter returns a null state, nothing is
        // written.
        final ChatState state = presenter.saveState();
        saveState(state, outState);
    }

    private void saveState(ChatState state, Bundle outState) {
        if (state != null) {
            outState.putString("currentPhotoPath", state.currentPhotoPath);
        }
    }

    /**
     * Rebuilds a ChatState that holds just the photo path, and returns null without a bundle. For
     * example, a bundle saved with path p restores currentPhotoPath p; if the key is missing, the
     * path is null.
     */
    private ChatState restoreState(Bundle savedInstanceState) {
        ChatState instanceState = null;
        if (savedInstanceState != null) {
            instanceState = new ChatState();
            instanceState.currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        }
        return instanceState;
    }

    // Sends without the existence check of sendMessage.
    void sendMessageUnchecked(Message message) {
        presenter.sendMessage(message);
    }

}
