/*
 * Turns gossip push events into stored incoming messages. onEvent converts create-message events
 * into a Message, looks up the conversation by cid, and lets a callback store the message and
 * acknowledge the event, while every other event is acknowledged at once. A message whose mid is
 * already stored is skipped. start and stop pass through to the client.
 */
package sh.whisper.whipser.message.usecase;

import com.path.android.jobqueue.JobManager;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.message.client.GossipClient;
import sh.whisper.whipser.message.client.GossipClient$Event;
import sh.whisper.whipser.message.client.GossipClient$Event$CreateMessage;
import sh.whisper.whipser.message.client.GossipClientImpl;
import sh.whisper.whipser.message.client.GossipEventListener;
import sh.whisper.whipser.message.job.LinkOrphanedMessageJob;
import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.model.MessageType;
import sh.whisper.whipser.message.store.MessageStore;

import de.greenrobot.event.EventBus;
import unnamed.LoggingTransformer;
import unnamed.NewMessageHelper;

public class GossipReceiver implements GossipEventListener {

  @Inject protected MessageStore messageStore;
  @Inject protected JobManager jobManager;
  @Inject protected ConversationLocator locator;
  private EventBus eventBus;
  private GossipClient client;

  public GossipReceiver(EventBus eventBus) {
    this.eventBus = eventBus;
    this.client = new GossipClientImpl(this);
    WApplication.inject(this);
  }

  public void start() {
    this.client.start();
  }

  public void stop() {
    this.client.stop();
  }

  public GossipClient getClient() {
    return client;
  }

  public void handleCreateMessage(GossipClient$Event$CreateMessage event){
    Message message = buildMessage(event);
    // The continuation runs whether or not the lookup succeeds, the logging step is attached last,
    // and the returned result is not kept.
    locator.findByCid(event.conversationId).continueWith(new ConversationReceiveCallback(this, message, event)).continueWithTask(LoggingTransformer.forKey("GossipReceiver.handleCreateMessage"));
  }

  private Message buildMessage(GossipClient$Event$CreateMessage event) {
    Message message = new Message();
    message.mid = event.messageId;
    message.byMe = false;
    message.cid = event.conversationId;
    // Incoming messages start unread, unlike outgoing ones, which start sending.
    message.state = Message.STATE_UNREAD;
    message.createdAt = event.createdAt;
    // Types other than sticker and photo, including unknown ones, become text messages with the
    // event body; messageType must not be null, since equals is called on it.
    if (event.messageType.equals("sticker")) {
      message.type = MessageType.Sticker;
      message.stickerId = event.meta.stickerId;
      message.groupId = event.meta.groupId;
      message.stickName = event.meta.stickerName;
    } else if (event.messageType.equals("photo")) {
      message.type = MessageType.Photo;
      message.uri = event.meta.uri;
    } else {
      message.type = MessageType.Text;
      message.body = event.body;
    }
    return message;
  }

  final void storeIncoming(Message message, Conversation conversation) {
    // The mid check keeps a redelivered event from storing a duplicate, and only a newly stored
    // message gets the local conversation id and a new-message post.
    if (messageStore.getMessageByMid(message.mid) == null) {
      message.localCid = conversation._id;
      Message stored = messageStore.putMessage(message);
      NewMessageHelper.postNewMessageReceived(eventBus, stored);
    }
  }

  void storeIfNew(Message message) {
    if (messageStore.getMessageByMid(message.mid) == null) {
      messageStore.putMessage(message);
      // With no conversation no local cid is set, so a background job gets the message's _id, read
      // after putMessage, together with its server cid.
      jobManager.addJobInBackground(new LinkOrphanedMessageJob(message._id, message.cid));
    }
  }

  @Override
  public void onEvent(GossipClient$Event event) {
    if (event instanceof GossipClient$Event$CreateMessage) {
      handleCreateMessage((GossipClient$Event$CreateMessage) event);
    } else {
      event.ack();
    }
  }

  public void markAllMessagesRead() {
    this.messageStore.markAllMessagesRead();
  }
}
