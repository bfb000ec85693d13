/*
 * Backs one row of the feed list, showing either a whisper card or a create card. accept binds the
 * row to a position and item: a whisper goes to the card and send-reply presenters and its reply
 * previews become this list's items, while a create card goes to CreateCardPresenter. The reply
 * target and draft are kept in the whisper's view-state map rather than in this object, so they
 * stay with the whisper when the row is rebound. Reply actions open a chat, and openWhisper hands
 * the row's position and whisper to the fragment.
 */
package sh.whisper.whipser.feed.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.feed.fragment.FeedListFragment;
import sh.whisper.whipser.feed.model.BaseWhisper;
import sh.whisper.whipser.feed.model.CreateCard;
import sh.whisper.whipser.feed.model.FeedItem;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.usecase.FlagWhisper;
import sh.whisper.whipser.message.activity.ChatActivity;

import unnamed.PageRef;

public class FeedListItemPresenter extends ListPresenter<Reply> implements IndexedConsumer<FeedItem>, ReplyActionListener, ReplyInputView, ReplySelectionListener {

    /**
     * Read by getItems to drop flagged replies, so it must be injected before any items are read.
     */
    @Inject protected FlagWhisper flagWhisper;

    private WhisperCardPresenter whisperCardPresenter;
    private CreateCardPresenter createCardPresenter;
    private SendReplyPresenter sendReplyPresenter;

    private Whisper whisper;
    private CreateCard createCard;
    private Context context;
    private FeedListFragment fragment;
    private int position;

    public FeedListItemPresenter(Context context, FeedListFragment fragment) {
        this.context = context;
        this.fragment = fragment;

        whisperCardPresenter = new WhisperCardPresenter();
        createCardPresenter = new CreateCardPresenter();
        // Passes itself both as the reply input view, backed by the view-state methods below, and
        // as the listener.
        sendReplyPresenter = new SendReplyPresenter(this, this);

        // Runs after the child presenters are built; flagWhisper stays null until this call
        // returns.
        WApplication.inject(this);
    }

    @Override
    public void accept(int position, FeedItem feedItem) {
        this.position = position;
        if(feedItem instanceof Whisper) {
            whisper = (Whisper) feedItem;
            whisperCardPresenter.setItem(whisper);
            sendReplyPresenter.setWhisper(whisper);

            List<Reply> replies = whisper.getReplyPreviews();
            if(replies != null) {
                for(Reply reply : replies) {
                    // Each preview reply is stamped with the whisper owner's puid; the reply
                    // objects are modified in place.
                    reply.setWhisperOwnerPuid(whisper.getPuid());
                }
            }

            // Tells subscribers to "items" to read the new whisper's previews through getItems.
            publish("items");
        } else if(feedItem instanceof CreateCard) {
            createCard = (CreateCard) feedItem;
            createCardPresenter.setCard(createCard);
        }
    }

    /**
     * Needs a bound whisper. A null preview list becomes empty, flagged replies are removed, and
     * only the last four remain: seven replies after filtering return a subList view over indexes
     * 3 to 6.
     */
    @Override
    public List<Reply> getItems() {
        List<Reply> replies = whisper.getReplyPreviews();
        if(replies == null) {
            replies = new ArrayList<>(0);
        }

        replies = filterFlagged(replies);

        int end = replies.size();
        return end > 4 ? replies.subList(end - 4, end) : replies;
    }

    private List<Reply> filterFlagged(List<Reply> replies) {
        // casts through raw List to reuse the BaseWhisper filter
        return (List<Reply>) (List) flagWhisper.filterFlagged((List<BaseWhisper>) (List) replies);
    }

    /**
     * Returns the whisper's own map, so the entries written below are stored on the whisper.
     */
    public HashMap<String, Object> getViewState() {
        return whisper.getViewState();
    }

    public WhisperCardPresenter getCardPresenter() {
        return whisperCardPresenter;
    }

    public CreateCardPresenter getCreateCardPresenter() {
        return createCardPresenter;
    }

    public SendReplyPresenter getSendReplyPresenter() {
        return sendReplyPresenter;
    }

    @Override
    public void setReply(Reply reply) {
        // The "replyTo" and "replyDraft" keys hold the reply target and the draft text; the
        // getters cast the stored value back and return null when nothing was put.
        getViewState().put("replyTo", reply);
    }

    @Override
    public Reply getReply() {
        return (Reply) getViewState().get("replyTo");
    }

    @Override
    public void setText(String text) {
        getViewState().put("replyDraft", text);
    }

    @Override
    public String getText() {
        return (String) getViewState().get("replyDraft");
    }

    /**
     * Selecting a reply only republishes the previews and the card's count; nothing is added here,
     * because getItems reads the whisper's previews on each call.
     */
    @Override
    public void onReplySelected(Reply reply) {
        publish("items");
        whisperCardPresenter.publish("repliesCount");
    }

    @Override
    public void onReplyAction(Reply reply, PageRef referrer) {
        // context must be a BaseActivity; any other Context fails the cast.
        ChatActivity.startForReply((BaseActivity) context, whisper, reply, referrer);
    }

    public void openWhisper() {
        fragment.openWhisper(position, whisper);
    }

    /**
     * A row without a whisper counts as a create card.
     */
    public CardType getType() {
        return whisper != null ? CardType.WHISPER_CARD : CardType.CREATE_CARD;
    }

}
