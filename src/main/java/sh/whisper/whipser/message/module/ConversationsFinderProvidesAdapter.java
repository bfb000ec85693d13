/*
 * Supplies ConversationsFinder to Dagger by calling provideConversationsFinder on the
 * MessageModule instance given at construction. The constructor registers the binding key, the
 * singleton flag and the owning module, and get calls the module method to produce the value.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.message.usecase.ConversationsFinder;

/**
 * A binding for {@code sh.whisper.whipser.message.usecase.ConversationsFinder sh.whisper.whipser.message.module.MessageModule.provideConversationsFinder()}
 *
 * @see sh.whisper.whipser.message.module.MessageModule
 */
public final class ConversationsFinderProvidesAdapter extends ProvidesBinding<ConversationsFinder>
    implements Provider<ConversationsFinder> {
  private final MessageModule module;

  public ConversationsFinderProvidesAdapter(MessageModule module) {
    // The true argument is Dagger's singleton flag, and setLibrary(false) leaves the binding
    // unflagged as a library binding.
    super("sh.whisper.whipser.message.usecase.ConversationsFinder", true, "sh.whisper.whipser.message.module.MessageModule", "providersConversationsFinder");
    this.module = module;
    setLibrary(false);
  }

  @Override public ConversationsFinder get() {
    return module.provideConversationsFinder();
  }
}
