/*
 * Syncs and loads conversation lists asynchronously, with every step built around this finder.
 */
package sh.whisper.whipser.message.usecase;

import java.util.List;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.message.client.MessageClient;
import sh.whisper.whipser.message.model.ConversationModel;
import sh.whisper.whipser.message.store.MessageStore;

import unnamed.Result;

public class ConversationsFinder {

  @Inject protected MessageStore messageStore;
  @Inject protected MessageClient messageClient;

  public ConversationsFinder() {
    WApplication.inject(this);
  }

  public Result<Void> syncConversations() {
    // Runs IsStoreEmptyCheck, AuthIfEnabled, ConversationsFetcher and ConversationsSaver in order,
    // each later step attached with onSuccess so it runs only after the previous one succeeds.
    return Result.call(new IsStoreEmptyCheck(this))
        .onSuccessTask(new AuthIfEnabled(this))
        .onSuccessTask(new ConversationsFetcher(this))
        .onSuccess(new ConversationsSaver(this));
  }

  public Result<List<ConversationModel>> loadModels() {
    return Result.call(new ConversationModelLoader(this));
  }

}
