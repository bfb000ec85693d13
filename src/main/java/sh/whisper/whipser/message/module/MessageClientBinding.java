/*
 * Singleton library binding that answers requests for the MessageClient interface by calling
 * provideMessageClient, which returns a MessageClientImpl. The key is the interface name, so
 * injections ask for MessageClient, not the implementation.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.message.client.MessageClient;

public final class MessageClientBinding extends ProvidesBinding<MessageClient> implements Provider<MessageClient> {
  private final MessageClientModule module;

  public MessageClientBinding(MessageClientModule module) {
    super("sh.whisper.whipser.message.client.MessageClient", true, "sh.whisper.whipser.message.module.MessageClientModule", "provideMessageClient");
    this.module = module;
    setLibrary(true);
  }

  @Override public MessageClient get() {
    return module.provideMessageClient();
  }
}
