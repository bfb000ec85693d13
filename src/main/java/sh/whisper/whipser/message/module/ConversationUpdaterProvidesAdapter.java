/*
 * Supplies ConversationUpdater to Dagger by calling provideConversationUpdater on the
 * MessageModule instance passed to the constructor. The constructor registers the binding key, the
 * singleton flag and the owning module, and get calls the module method to produce the value.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.message.usecase.ConversationUpdater;

/**
 * A binding for {@code sh.whisper.whipser.message.usecase.ConversationUpdater sh.whisper.whipser.message.module.MessageModule.provideConversationUpdater()}
 *
 * @see sh.whisper.whipser.message.module.MessageModule
 */
public final class ConversationUpdaterProvidesAdapter extends ProvidesBinding<ConversationUpdater>
    implements Provider<ConversationUpdater> {
  private final MessageModule module;

  public ConversationUpdaterProvidesAdapter(MessageModule module) {
    // The true argument is Dagger's singleton flag for this binding, and setLibrary(false) keeps
    // it from being flagged as a library binding.
    super("sh.whisper.whipser.message.usecase.ConversationUpdater", true, "sh.whisper.whipser.message.module.MessageModule", "providersConversationUpdater");
    this.module = module;
    setLibrary(false);
  }

  @Override public ConversationUpdater get() {
    return module.provideConversationUpdater();
  }
}
