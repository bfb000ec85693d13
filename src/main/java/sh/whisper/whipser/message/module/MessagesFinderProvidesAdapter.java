/*
 * Supplies MessagesFinder to Dagger by calling provideMessagesFinder on the MessageModule instance
 * given at construction. The constructor registers the key, the singleton flag and the module, and
 * get calls the module method.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.message.usecase.MessagesFinder;

/**
 * A binding for {@code sh.whisper.whipser.message.usecase.MessagesFinder sh.whisper.whipser.message.module.MessageModule.provideMessagesFinder()}
 *
 * @see sh.whisper.whipser.message.module.MessageModule
 */
public final class MessagesFinderProvidesAdapter extends ProvidesBinding<MessagesFinder>
    implements Provider<MessagesFinder> {
  private final MessageModule module;

  public MessagesFinderProvidesAdapter(MessageModule module) {
    // The true argument is Dagger's singleton flag, and setLibrary(false) leaves the binding
    // unflagged as a library binding.
    super("sh.whisper.whipser.message.usecase.MessagesFinder", true, "sh.whisper.whipser.message.module.MessageModule", "providesMessageFinder");
    this.module = module;
    setLibrary(false);
  }

  @Override public MessagesFinder get() {
    return module.provideMessagesFinder();
  }
}
