/*
 * Sends and removes user messages. It resolves the conversation through a ConversationHolder, then
 * chains store, network and draft steps on background executors. The outcome is reported as events
 * on the given EventBus, each event paired with a store state update.
 */
package sh.whisper.whipser.message.usecase;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.message.client.MessageClient;
import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.store.MessageStore;
import sh.whisper.whipser.user.usecase.UserLocator;

import de.greenrobot.event.EventBus;
import unnamed.Result;

/**
 * Class to send user message
 *
 * @see {@link MessageUpdater}
 */
public class MessageCreator {
  /**
   * The bus that receives MessageSucceededEvent and MessageFailedEvent. It is also passed
   * explicitly to the notify methods.
   */
  final EventBus dispatcher;

  /**
   * The three injected fields are filled by WApplication.inject in the constructor, and methods
   * rely on them being set.
   */
  @Inject protected MessageStore messageStore;
  @Inject protected MessageClient messageClient;
  @Inject protected DraftService draftService;

  public MessageCreator(EventBus dispatcher) {
    this.dispatcher = dispatcher;
    // Injection runs last in the constructor, after the dispatcher is assigned.
    WApplication.inject(this);
  }

  /**
   * The steps run in order: resolve the conversation, save the message locally on the background
   * executor, create it remotely, then save the draft. The steps after the first are added with
   * onSuccess or onSuccessTask.
   */
  public Result<Void> createMessage(ConversationHolder holder, Message message) {
    return holder.resolveByModel()
        .onSuccess(new LocalMessageSaver(this, message), Result.BACKGROUND_EXECUTOR)
        .onSuccessTask(new CreateMessageCallback(this, holder))
        .onSuccessTask(new DraftSaveCallback(this, holder));
  }

  /**
   * The conversation is resolved by wid and peer before ResendMessageCallback runs on the
   * background executor. The result is made void, so callers only learn completion or failure.
   */
  public Result<Void> deleteMessage(ConversationHolder holder, final Long messageId) {
    return holder.resolveByWidAndPeer()
        .onSuccessTask(new ResendMessageCallback(this, messageId, holder), Result.BACKGROUND_EXECUTOR)
        .makeVoid();
  }

  void notifyFailure(Message message, EventBus dispatcher, Exception exception) {
    // The message state is set to code 2 here and to 0 in notifySuccess. The event carries the
    // message returned by the store, not the one passed in.
    Message newMessage = messageStore.setMessageState(message, 2);
    dispatcher.post(new MessageFailedEvent(newMessage, exception));
    WApplication.getAnalytics().trackMessageSentFailed();
  }

  void notifySuccess(Message message, EventBus dispatcher, String mid) {
    Message newMessage = messageStore.setMessageState(message, 0);
    dispatcher.post(new MessageSucceededEvent(newMessage, mid));
  }

  /**
   * Uses continueWithTask, unlike the onSuccess steps in createMessage, so
   * ConversationResolveCallback is handed the resolve result.
   */
  final Result<Message> sendMessage(ConversationHolder holder, Message message) {
    return holder.resolveExisting()
        .continueWithTask(new ConversationResolveCallback(this, message), Result.BACKGROUND_EXECUTOR);
  }

  /**
   * The sent event is tracked before auth is requested, so it is counted even if the send later
   * fails.
   */
  Result<Message> sendAsUser(Conversation conversation, Message message) {
    WApplication.getAnalytics().trackMessageSent();
    return UserLocator.getInstance()
        .getGossipAuth()
        .continueWithTask(new AuthorizedMessageCallback(this, message, conversation), Result.BACKGROUND_EXECUTOR);
  }
}
