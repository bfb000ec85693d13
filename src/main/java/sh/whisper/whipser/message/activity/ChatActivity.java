/*
 * Starts a chat from a whisper, a reply to a whisper, or a stored conversation, and hosts the
 * ChatFragment that runs it. Each static entry point builds a ChatModel and refreshes the current
 * user. It then hands the model to ChatStartCallback on the UI thread, and that callback launches
 * this activity with the model in its arguments. Once open, the activity forwards the Up button,
 * back presses and the Menu key to the fragment.
 */
package sh.whisper.whipser.message.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MenuItem;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.activity.BaseFragmentActivity;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.message.fragment.ChatFragment;
import sh.whisper.whipser.message.model.ChatModel;
import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.EntryPoint;
import unnamed.FeedType;
import unnamed.LoggingTransformer;
import unnamed.PageRef;
import unnamed.Result;

public class ChatActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button goes through onBackPressed so that the fragment can consume it the
        // same way as the hardware back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Overload for entry points that carry no prefilled text; the message argument in the bundle
     * is then null.
     */
    private static void startForChatModel(BaseActivity activity, ChatModel model, PageRef source) {
        startForChatModel(activity, model, source, null);
    }

    private static void startForChatModel(final BaseActivity activity, final ChatModel model,
                                          final PageRef source, final String message) {
        // The user refresh must finish before the callback runs, because the callback compares the
        // chat peer with the current user's puid. The callback shows toasts and launches an
        // activity, so it runs on the UI thread executor. The resulting task goes to a
        // LoggingTransformer keyed by this method's name.
        UserLocator.getInstance()
                .refreshUser()
                .continueWith(new ChatStartCallback(model, message, activity, source), Result.UI_THREAD_EXECUTOR)
                .continueWithTask(LoggingTransformer.forVoidKey("ChatActivity.startForChatModel"));
    }

    public static void startForWhisper(BaseActivity activity, Whisper whisper,
                                       PageRef source, String message) {
        // The chat button click is tracked as a root click here; startForReply tracks a feed
        // click.
        WApplication.getAnalytics().trackChatButtonClicked(true);
        startForChatModel(activity, createChatModel(whisper), source, message);
    }

    public static void startForWhisper(BaseActivity activity, Whisper whisper, PageRef source) {
        WApplication.getAnalytics().trackChatButtonClicked(true);
        startForChatModel(activity, createChatModel(whisper), source);
    }

    public static void startForReply(BaseActivity activity, Whisper whisper, Reply reply, PageRef source) {
        WApplication.getAnalytics().trackChatButtonClicked(false);
        startForChatModel(activity, createReplyChatModel(whisper, reply), source);
    }

    public static void startForConversation(BaseActivity activity, Conversation conversation, FeedType feedType) {
        // Conversation starts take no caller-supplied PageRef; the source is always built from
        // EntryPoint.Conversation and the given feed type.
        startForChatModel(activity,
                createChatModelFromConversation(conversation),
                new PageRef(EntryPoint.Conversation, feedType));
    }

    /**
     * For a top-level whisper, masterWid and wid are both the whisper's id, and the peer is the
     * whisper's poster.
     */
    private static ChatModel createChatModel(Whisper whisper) {
        ChatModel model = new ChatModel();
        model.createdAt = whisper.getPostedAt();
        model.masterWid = whisper.getWid();
        model.wid = whisper.getWid();
        model.peerId = whisper.getPuid();
        model.peerNickname = whisper.getNickname();
        model.peerGender = whisper.getGender();
        return model;
    }

    /**
     * For a reply, masterWid and createdAt still come from the parent whisper, while wid and every
     * peer field come from the reply. The chat is therefore with the replier but stays anchored to
     * the original whisper.
     */
    private static ChatModel createReplyChatModel(Whisper whisper, Reply reply) {
        ChatModel model = new ChatModel();
        model.createdAt = whisper.getPostedAt();
        model.masterWid = whisper.getWid();
        model.wid = reply.getWid();
        model.peerId = reply.getPuid();
        model.peerNickname = reply.getNickname();
        model.peerGender = reply.getGender();
        return model;
    }

    /**
     * Only this path copies the saved draft; models built from a whisper or a reply start with no
     * draft.
     */
    private static ChatModel createChatModelFromConversation(Conversation conversation) {
        ChatModel model = new ChatModel();
        model.createdAt = conversation.createdAt;
        model.masterWid = conversation.masterWid;
        model.wid = conversation.wid;
        model.peerId = conversation.peerId;
        model.peerNickname = conversation.peerNickname;
        model.peerGender = conversation.peerGender;
        model.draft = conversation.draft;
        return model;
    }

    @Override
    protected Fragment createFragment() {
        return new ChatFragment();
    }

    @Override
    public void onBackPressed() {
        // The cast assumes the hosted fragment is a BaseFragment, which holds for the ChatFragment
        // that createFragment returns.
        BaseFragment fragment = (BaseFragment) getFragment();
        // Default back handling runs only when the fragment reports that it did not consume the
        // press.
        if (!fragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The cast is unconditional, so every key-up, not just the Menu key, requires the hosted
        // fragment to be a ChatFragment.
        ChatFragment chatFragment = (ChatFragment) getFragment();
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            chatFragment.performDeleteAction();
        }
        // super still runs after the delete action, so the Menu key also gets its default
        // handling.
        return super.onKeyUp(keyCode, event);
    }
}
