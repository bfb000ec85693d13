/*
 * Dagger adapter for MessageModule. It lists the members keys of the fourteen presenters, use
 * cases, the job and the fragment that the graph may inject, and includes eight modules. It
 * registers six provides bindings, one per @Provides method, each keyed by its use case's class
 * name. newModule supplies a fresh MessageModule when the graph is built without one.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.common.module.HttpClientModule;
import sh.whisper.whipser.common.module.JobManagerModule;
import sh.whisper.whipser.common.module.LocationModule;
import sh.whisper.whipser.user.module.UserModule;

public final class MessageModule$$ModuleAdapter extends ModuleAdapter<MessageModule> {
  /**
   * Each members key lets the graph inject fields of that class. For example,
   * LinkOrphanedMessageJob$$InjectAdapter serves the job's key.
   */
  private static final String[] INJECTS = { "members/sh.whisper.whipser.message.presenter.ChatPresenter", "members/sh.whisper.whipser.message.usecase.ConversationsFinder", "members/sh.whisper.whipser.message.presenter.ConversationsPresenter", "members/sh.whisper.whipser.message.usecase.DraftService", "members/sh.whisper.whipser.message.usecase.GossipReceiver", "members/sh.whisper.whipser.message.usecase.MessagesFinder", "members/sh.whisper.whipser.message.usecase.MessageCreator", "members/sh.whisper.whipser.message.usecase.MessageUpdater", "members/sh.whisper.whipser.message.usecase.ConversationHolder", "members/sh.whisper.whipser.message.usecase.ConversationUpdater", "members/sh.whisper.whipser.message.presenter.MessageCountPresenter", "members/sh.whisper.whipser.message.job.LinkOrphanedMessageJob", "members/sh.whisper.whipser.message.fragment.ConversationsFragment", "members/sh.whisper.whipser.message.presenter.StickerPresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  /**
   * Included modules add their bindings to the same graph, making MessageStore,
   * ConversationLocator, GossipReceiver and MessageClient available to the injected classes.
   */
  private static final Class<?>[] INCLUDES = {
      UserModule.class,
      LocationModule.class,
      JobManagerModule.class,
      MessageStoreModule.class,
      GossipModule.class,
      ConversationLocatorModule.class,
      MessageClientModule.class,
      HttpClientModule.class,
  };

  public MessageModule$$ModuleAdapter() {
    // The last argument is false because MessageModule is not declared library; complete is true
    // and overrides is false.
    super(MessageModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, MessageModule module) {
    map.contributeProvidesBinding("sh.whisper.whipser.message.usecase.MessagesFinder", new MessagesFinderProvidesAdapter(module));
    map.contributeProvidesBinding("sh.whisper.whipser.message.usecase.MessageCreator", new MessageCreatorProvidesAdapter(module));
    map.contributeProvidesBinding("sh.whisper.whipser.message.usecase.DraftService", new DraftServiceBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.message.usecase.ConversationUpdater", new ConversationUpdaterProvidesAdapter(module));
    map.contributeProvidesBinding("sh.whisper.whipser.message.usecase.ConversationsFinder", new ConversationsFinderProvidesAdapter(module));
    map.contributeProvidesBinding("sh.whisper.whipser.message.usecase.MessageUpdater", new MessageUpdaterProvidesAdapter(module));
  }

  @Override public MessageModule newModule() {
    return new MessageModule();
  }
}
