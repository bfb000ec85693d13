/*
 * Supplies MessageUpdater to Dagger by calling provideMessageUpdater on the MessageModule instance
 * given at construction. The constructor registers the key, the singleton flag and the module, and
 * get calls the module method.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.message.usecase.MessageUpdater;

/**
 * A binding for {@code sh.whisper.whipser.message.usecase.MessageUpdater sh.whisper.whipser.message.module.MessageModule.provideMessageUpdater()}
 *
 * @see sh.whisper.whipser.message.module.MessageModule
 */
public final class MessageUpdaterProvidesAdapter extends ProvidesBinding<MessageUpdater>
    implements Provider<MessageUpdater> {
  private final MessageModule module;

  public MessageUpdaterProvidesAdapter(MessageModule module) {
    // The true argument is Dagger's singleton flag, and setLibrary(false) leaves the binding
    // unflagged as a library binding.
    super("sh.whisper.whipser.message.usecase.MessageUpdater", true, "sh.whisper.whipser.message.module.MessageModule", "provideMessageUpdater");
    this.module = module;
    setLibrary(false);
  }

  @Override public MessageUpdater get() {
    return module.provideMessageUpdater();
  }
}
