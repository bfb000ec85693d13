/*
 * Drives one chat screen. At construction it binds the view's listeners and sets up the sticker
 * and photo pickers. It then loads messages page by page through MessagesFinder and reacts to
 * message events from the module event bus between onResume and onPause. Async work is chained on
 * Result objects, with continuations run on the UI thread executor and each chain ending in a
 * LoggingTransformer keyed by the calling method. The loadingMessages and hasOlderMessages flags
 * gate paging and are shared with the package's callback classes, since they are package-private;
 * this class itself only ever sets loadingMessages to true.
 */
package sh.whisper.whipser.message.presenter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.feed.activity.FeedBrowserActivity;
import sh.whisper.whipser.message.model.ChatModel;
import sh.whisper.whipser.message.model.ChatState;
import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.model.MessageModel;
import sh.whisper.whipser.message.model.MessageType;
import sh.whisper.whipser.message.module.MessageModule;
import sh.whisper.whipser.message.sticker.model.StickerCollection;
import sh.whisper.whipser.message.usecase.ConversationHolder;
import sh.whisper.whipser.message.usecase.ConversationUpdater;
import sh.whisper.whipser.message.usecase.DraftService;
import sh.whisper.whipser.message.usecase.MessageCreator;
import sh.whisper.whipser.message.usecase.MessageExceptionEvent;
import sh.whisper.whipser.message.usecase.MessageFailedEvent;
import sh.whisper.whipser.message.usecase.MessageHolder;
import sh.whisper.whipser.message.usecase.MessageReadState;
import sh.whisper.whipser.message.usecase.MessageSucceededEvent;
import sh.whisper.whipser.message.usecase.MessageUpdater;
import sh.whisper.whipser.message.usecase.MessagesFinder;
import sh.whisper.whipser.message.widget.ChatListeners;
import sh.whisper.whipser.message.widget.ChatView;

import unnamed.ChatChecks;
import unnamed.EntryPoint;
import unnamed.FeedType;
import unnamed.LoggingTransformer;
import unnamed.PageRef;
import unnamed.Result;
import unnamed.StickerPagerSetup;
import unnamed.StickerRepository;
import unnamed.StringUtils;

public class ChatPresenter {

  ChatView chatView;
  private BaseFragment fragment;
  private FragmentActivity activity;
  private StickerPresenter stickerPresenter;

  @Inject
  MessagesFinder messageFinder;

  @Inject
  MessageCreator messageCreator;

  @Inject
  MessageUpdater messageUpdater;

  @Inject
  DraftService draftService;

  @Inject
  ConversationUpdater conversationUpdater;

  PhotoChoosePresenter photoPresenter;

  ChatModel chatModel;

  /**
   * Starts true so the first loadOldMessages always queries the finder; once false,
   * loadOldMessages only stops the refresh indicator.
   */
  boolean hasOlderMessages = true;
  /**
   * Guards against overlapping loads: while true, both loadNewMessages and loadOldMessages return
   * without querying.
   */
  boolean loadingMessages = false;
  /**
   * Makes the first onResume fetch a page with no anchor id, while every later resume fetches only
   * messages newer than the latest shown.
   */
  private boolean initialLoad = true;
  boolean scrolledToBottom = false;
  ConversationHolder conversationHolder;
  /**
   * Read once in the constructor from an integer resource and passed as the page size to
   * findMessages.
   */
  int pageSize;
  private ConversationListener listener;
  ConversationCallback callback;

  boolean photoPending = false;

  /**
   * The fragment must already be attached, because its activity is read at once and used for
   * resources, strings and feed navigation.
   */
  public ChatPresenter(BaseFragment fragment, ChatModel chatModel, ChatView chatView) {
    this.fragment = fragment;
    this.activity = fragment.getActivity();
    this.chatModel = chatModel;
    this.chatView = chatView;
    // Every conversation lookup in this class, by wid and peer or by model, goes through this
    // holder built from the chat model.
    conversationHolder = new ConversationHolder(chatModel);

    pageSize = activity.getResources().getInteger(2131492867);

    // Fills messageFinder, messageCreator, messageUpdater, draftService and conversationUpdater
    // through ChatPresenter$$InjectAdapter.
    WApplication.inject(this);

    bindListeners();
    initStickers();
    initPhotoChoose();
  }

  /**
   * The returned Result is neither chained nor logged, unlike the same call in
   * markAllMessagesReadIfNecessary.
   */
  public void markConversationRead() {
    messageUpdater.loadMessages(conversationHolder);
  }

  public ChatModel getChatModel() {
    return chatModel;
  }

  /**
   * Runs on every onStart, so each start resolves the conversation again and hands it to
   * ConversationSelectCallback on the UI thread.
   */
  final void subscribeConversationUpdates() {
    conversationHolder.resolveByWidAndPeer().continueWith(new ConversationSelectCallback(this), Result.UI_THREAD_EXECUTOR)
        .continueWithTask(LoggingTransformer.forKey("ChatPresenter.conversationUpdated"));
  }

  /**
   * Notifications are dropped while no listener is set; setListener may be called at any time to
   * start receiving them.
   */
  final void notifyConversationChanged(Conversation conversation, boolean autoTrust) {
    if (listener != null) {
      listener.onConversationChanged(conversation, autoTrust);
    }
  }

  final void notifyConversationToggled(Conversation conversation, boolean isFavorite) {
    if (listener != null) {
      listener.onConversationToggled(conversation, isFavorite);
    }
  }

  /**
   * A draft already held in the chat model wins, and DraftService is asked only when the model
   * carries none.
   */
  public void onStart() {
    if (chatModel.draft != null) {
      chatView.setDraft(chatModel.draft);
    } else {
      draftService.loadDraft(conversationHolder).continueWith(new DraftLoadCallback(this), Result.UI_THREAD_EXECUTOR)
          .continueWithTask(LoggingTransformer.forKey("ChatPresenter.onStart"));
    }

    // Special chats get a fixed hint string from resources in place of the view's default hint.
    if(ChatChecks.isSpecialChat(chatModel)) {
      chatView.setHint(chatView.getResources().getString(2131099946));
    }

    subscribeConversationUpdates();
  }

  /**
   * Only group 0 of the sticker collection is handed to the sticker presenter. The pager is set up
   * only when the repository returns a collection with at least one group; otherwise it is left
   * untouched.
   */
  private void initStickers() {
    stickerPresenter = new StickerPresenter(chatModel);

    StickerCollection stickerCollection = StickerRepository.getInstance().getStickers();

    if (stickerCollection != null && stickerCollection.getGroupCount() > 0) {
      stickerPresenter.accept(0, stickerCollection.getGroup(0));

      StickerPagerSetup.setupPager(chatView.getStickerViewPager(), activity, stickerPresenter);
    }
  }

  /**
   * Bus registration is paired with onPause, so message events are handled here only while the
   * screen is resumed.
   */
  public void onResume() {
    MessageModule.getEventBus().register(this);

    if (initialLoad) {
      // the first resume loads the newest page of messages
      initialLoad = false;
      loadOldMessages(null);
    } else {
      // Later resumes catch up through findMessagesSince instead of paging, so messages already
      // shown are not fetched again.
      loadNewMessages();
    }
  }

  public void onPause() {
    MessageModule.getEventBus().unregister(this);
  }

  public void onStop() {

  }

  private void bindListeners() {
    ChatListeners listeners = chatView.getListenerInfo();

    listeners.setTextCallback(new TextInputListener(this));

    listeners.setMessageCallback(new ResendListener(this));

    listeners.setTextSelectCallback(new DraftTextListener(this));
    listeners.setIdSelectListener(new MessageClickListener(this));
    listeners.setEmptyCallback(new StickerPanelHideListener(this));
    listeners.setScrollCallback(new StickerPanelDismissListener(this));
    listeners.setDataChangedCallback(new StickerPanelShowListener(this));

    chatView.setOnSoftKeyboardVisibilityChangeListener(new StickerPanelVisibilityHandler(this));
  }

  /**
   * Does nothing when the view shows no messages, because the latest id is null, or when a load is
   * in flight. For example, a latest id of 42 asks the finder for messages after 42.
   */
  protected void loadNewMessages() {
    Long messageId = chatView.getLatestMessageId();

    if (messageId != null && !loadingMessages) {
      loadingMessages = true;

      chatView.setRefreshing(true);

      messageFinder.findMessagesSince(conversationHolder, messageId)
          .continueWith(new MessagesLoadedCallback(this), Result.UI_THREAD_EXECUTOR)
          .continueWithTask(LoggingTransformer.forKey("ChatPresenter.loadNewMessage"));
    }
  }

  /**
   * messageID is the paging anchor, null for the first page. If a load is already running, the
   * call returns without touching the refresh indicator.
   */
  protected void loadOldMessages(Long messageID) {
    if (!hasOlderMessages) {
      chatView.setRefreshing(false);
    } else {
      if (!loadingMessages) {
        loadingMessages = true;

        messageFinder.findMessages(conversationHolder, messageID, pageSize)
            .continueWith(new OlderMessagesCallback(this), Result.UI_THREAD_EXECUTOR)
            .continueWithTask(LoggingTransformer.forKey("ChatPresenter.loadOldMessage"));
      }
    }
  }

  /**
   * Only reaches the updater when at least one model is unread, so an empty or fully read list
   * costs no store call.
   */
  final void markAllMessagesReadIfNecessary(List<MessageModel> messageModels) {
    if (hasUnreadMessage(messageModels)) {
      messageUpdater.loadMessages(conversationHolder)
          .continueWith(new MessageAppendCallback(this), Result.UI_THREAD_EXECUTOR)
          .continueWithTask(LoggingTransformer.forKey("ChatPresenter.markAllMessagesReadIfNecessary"));
    }
  }

  /**
   * Stops at the first unread model and returns false for an empty list.
   */
  private boolean hasUnreadMessage(List<MessageModel> messageModels) {
    for (MessageModel model : messageModels) {
      if (model.unread) {
        return true;
      }
    }
    return false;
  }

  /**
   * Each event handler below first checks through checkMessageExists that the message belongs to
   * this chat's conversation. It then hands the Boolean to a callback run on the UI thread; this
   * one is for a sent message.
   */
  public void onEventMainThread(MessageSucceededEvent event) {
    final Message message = event.message;

    checkMessageExists(message).continueWith(new MessageDeliveredCallback(this, message), Result.UI_THREAD_EXECUTOR)
        .continueWithTask(LoggingTransformer.forVoidKey("ChatPresenter.MessageCreationSuccess"));
  }

  /**
   * A failed send goes to ResendMessageAddCallback.
   */
  public void onEventMainThread(MessageFailedEvent event) {
    final Message message = event.message;

    checkMessageExists(message).continueWith(new ResendMessageAddCallback(this, message), Result.UI_THREAD_EXECUTOR)
        .continueWithTask(LoggingTransformer.forKey("ChatPresenter.MessageCreationFailure"));
  }

  /**
   * A new pending message goes to PendingMessageAddCallback.
   */
  public void onEventMainThread(MessageHolder event) {
    final Message message = event.message;

    checkMessageExists(message).continueWith(new PendingMessageAddCallback(this, message), Result.UI_THREAD_EXECUTOR)
        .continueWithTask(LoggingTransformer.forKey("ChatPresenter.NewMessage"));
  }

  /**
   * The event itself is passed along as well as its message, so the callback also gets the
   * read-state details.
   */
  public void onEventMainThread(MessageReadState event) {
    final Message message = event.message;

    checkMessageExists(message)
        .continueWith(new MessageCreatedCallback(this, message, event), Result.UI_THREAD_EXECUTOR)
        .continueWithTask(LoggingTransformer.forKey("ChatPresenter.MessageStorageSuccess"));
  }

  /**
   * A storage failure is routed to ErrorToastCallback.
   */
  public void onEventMainThread(MessageExceptionEvent event) {
    final Message message = event.message;

    checkMessageExists(message).continueWith(new ErrorToastCallback(this), Result.UI_THREAD_EXECUTOR)
        .continueWithTask(LoggingTransformer.forVoidKey("ChatPresenter.MessageStorageFailure"));
  }

  /**
   * Resolves the conversation by wid and peer, then lets ConversationMatchFunction turn it and the
   * message into the Boolean the event callbacks receive.
   */
  public Result<Boolean> checkMessageExists(final Message message) {
    return conversationHolder.resolveByWidAndPeer().continueWithTask(new ConversationMatchFunction(this, message));
  }

  /**
   * Keeps the input order, sizes the list to the collection, and builds every model with animate
   * set to false.
   */
  final List<MessageModel> toMessageModels(Collection<Message> messages) {
    List<MessageModel> messageModels = new ArrayList<MessageModel>(messages.size());

    for (Message message : messages) {
      MessageModel model = toMessageModel(message);
      messageModels.add(model);
    }

    return messageModels;
  }

  final MessageModel toMessageModel(Message message) {
    return buildMessageModel(message, false);
  }

  /**
   * Copies the shared fields first and then the type-specific ones: sticker ids only for Sticker,
   * uri only for Photo. The body is copied for every type. Own messages get a fixed nickname
   * string from resources, and others get the peer's nickname. unread is true only when state
   * equals Message.STATE_UNREAD.
   */
  final MessageModel buildMessageModel(Message message, boolean animate) {
    MessageModel model = new MessageModel();
    model.id = message._id;
    model.createdAt = message.createdAt;
    model.messageId = message.mid;
    model.message = message.body;
    model.byMe = message.byMe;
    model.type = message.type;
    if (message.type == MessageType.Text) {
      model.message = message.body;
    } else if (message.type == MessageType.Sticker) {
      model.groupId = message.groupId;
      model.stickerId = message.stickerId;
    } else if (message.type == MessageType.Photo) {
      model.uri = message.uri;
    }
    if (message.byMe) {
      model.nickname = activity.getString(2131099836);
    } else {
      model.nickname = chatModel.peerNickname;
    }
    model.state = message.state;
    model.unread = model.state == Message.STATE_UNREAD;
    model.animate = animate;
    model.bitmapCache = message.bitmap;

    return model;
  }

  /**
   * Resolves by model rather than by wid and peer, and runs the toggle without the UI executor.
   */
  public void toggleFavorite() {
    conversationHolder.resolveByModel().continueWithTask(new ConversationFavoriteToggle(this))
        .continueWithTask(LoggingTransformer.forKey("ChatPresenter.toggleFavorite"));
  }

  /**
   * Resolves by wid and peer and hands the conversation to ConversationOpenCallback on the UI
   * thread.
   */
  public void deleteConversation() {
    conversationHolder.resolveByWidAndPeer().continueWithTask(new ConversationOpenCallback(this), Result.UI_THREAD_EXECUTOR)
        .continueWithTask(LoggingTransformer.forKey("ChatPresenter.delete"));
  }

  /**
   * Resolves by model and runs ConversationUpdateHandler without the UI executor.
   */
  public void blockConversation() {
    conversationHolder.resolveByModel().continueWithTask(new ConversationUpdateHandler(this))
        .continueWithTask(LoggingTransformer.forKey("ChatPresenter.block"));
  }

  public void setCallback(ConversationCallback callback) {
    this.callback = callback;
  }

  public void setListener(ConversationListener listener) {
    this.listener = listener;
  }

  /**
   * Results are forwarded only to the photo presenter, which the constructor always creates.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (photoPresenter != null) {
      photoPresenter.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Returns true when the sticker pager was visible, after hiding it and showing the sticker
   * button again. Returns false, changing nothing, when the pager was already GONE.
   */
  public boolean hideStickerPanelIfShown() {
    boolean shown;

    if (chatView.getStickerViewPager().getVisibility() == View.GONE) {
      shown = false;
    } else {
      shown = true;

      chatView.setStickerButtonVisibility(true);
      chatView.getStickerViewPager().setVisibility(View.GONE);
    }

    return shown;
  }

  /**
   * Opens the feed for masterWid when it is non-empty, otherwise for wid. The host activity must
   * be a BaseActivity for the cast to succeed.
   */
  public void openFeed() {
    if (StringUtils.isEmpty(chatModel.masterWid)) {
      FeedBrowserActivity.startWithWid((BaseActivity) activity, chatModel.wid,
          new PageRef(EntryPoint.Chat, FeedType.Chat));
    } else {
      FeedBrowserActivity.startWithWid((BaseActivity) activity, chatModel.masterWid,
          new PageRef(EntryPoint.Chat, FeedType.Chat));
    }
  }

  /**
   * Only the body and the Text type are set before handing the message to sendMessage.
   */
  public void sendTextMessage(String message) {
    final Message msg = new Message();
    msg.body = message;
    msg.type = MessageType.Text;
    sendMessage(msg);
  }

  /**
   * The creation Result is only logged here, with no UI continuation attached.
   */
  public void sendMessage(Message msg) {
    messageCreator.createMessage(conversationHolder, msg)
        .continueWithTask(LoggingTransformer.forVoidKey("ChatPresenter.onSendMessage"));
  }

  /**
   * PhotoSendListener receives what the photo presenter publishes under the "photo" key.
   */
  private void initPhotoChoose() {
    photoPresenter = new PhotoChoosePresenter(fragment);

    photoPresenter.subscribe("photo", new PhotoSendListener(this));
  }

  /**
   * Returns null unless a non-empty photo path is pending, so a caller may get no state to save.
   */
  public ChatState saveState() {
    ChatState chatState = null;
    if (photoPresenter != null && !StringUtils.isEmpty(photoPresenter.getCurrentPhotoPath())) {
      chatState = new ChatState();
      chatState.currentPhotoPath = photoPresenter.getCurrentPhotoPath();
    }

    return chatState;
  }

  /**
   * Writes back the photo path that saveState captured.
   */
  public void restoreState(ChatState state) {
    if (photoPresenter != null) {
      photoPresenter.setCurrentPhotoPath(state.currentPhotoPath);
    }
  }

  /**
   * Carries id -1 in place of a stored id, plus the chat's creation time, wid and masterWid. Body,
   * type and state are left at their defaults.
   */
  final MessageModel newPlaceholderModel() {
    MessageModel model = new MessageModel();
    model.createdAt = chatModel.createdAt;
    model.id = -1l;
    model.wid = chatModel.wid;
    model.masterWid = chatModel.masterWid;
    return model;
  }
}
