/*
 * Supplies MessageStore to Dagger from MessageStoreModule.provideMessageStore, using the module
 * instance given at construction. The constructor registers the key, the singleton flag and the
 * module, and get calls the module method.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.message.store.MessageStore;

/**
 * A binding for {@code sh.whisper.whipser.message.store.MessageStore sh.whisper.whipser.message.module.MessageStoreModule.provideMessageStore()}
 *
 * @see sh.whisper.whipser.message.module.MessageStoreModule
 */
public final class MessageStoreProvidesAdapter extends ProvidesBinding<MessageStore>
    implements Provider<MessageStore> {
  private final MessageStoreModule module;

  public MessageStoreProvidesAdapter(MessageStoreModule module) {
    // True is Dagger's singleton flag, and setLibrary(true) flags this binding as a library
    // binding, unlike the MessageModule bindings.
    super("sh.whisper.whipser.message.store.MessageStore", true, "sh.whisper.whipser.message.module.MessageStoreModule", "provideMessageRepository");
    this.module = module;
    setLibrary(true);
  }

  @Override public MessageStore get() {
    return module.provideMessageStore();
  }
}
