/*
 * Supplies MessageCreator to Dagger by calling provideMessageCreator on the MessageModule instance
 * given at construction. The constructor registers the key, the singleton flag and the module, and
 * get calls the module method.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.message.usecase.MessageCreator;

/**
 * A binding for {@code sh.whisper.whipser.message.usecase.MessageCreator sh.whisper.whipser.message.module.MessageModule.provideMessageCreator()}
 *
 * @see sh.whisper.whipser.message.module.MessageModule
 */
public final class MessageCreatorProvidesAdapter extends ProvidesBinding<MessageCreator>
    implements Provider<MessageCreator> {
  private final MessageModule module;

  public MessageCreatorProvidesAdapter(MessageModule module) {
    // The true argument is Dagger's singleton flag, and setLibrary(false) leaves the binding
    // unflagged as a library binding.
    super("sh.whisper.whipser.message.usecase.MessageCreator", true, "sh.whisper.whipser.message.module.MessageModule", "provideMessageCreator");
    this.module = module;
    setLibrary(false);
  }

  @Override public MessageCreator get() {
    return module.provideMessageCreator();
  }
}
