/*
 * Dagger adapter for MessageClientModule. It lists MessageClientImpl's members as injectable,
 * includes HttpClientModule, and binds the MessageClient interface key to MessageClientBinding.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.common.module.HttpClientModule;

public final class MessageClientModule$$ModuleAdapter extends ModuleAdapter<MessageClientModule> {
  private static final String[] INJECTS = { "members/sh.whisper.whipser.message.client.MessageClientImpl", };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
      HttpClientModule.class,
  };

  public MessageClientModule$$ModuleAdapter() {
    // complete and library are both true and overrides is false, as declared on the module.
    super(MessageClientModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, MessageClientModule module) {
    map.contributeProvidesBinding("sh.whisper.whipser.message.client.MessageClient", new MessageClientBinding(module));
  }

  @Override public MessageClientModule newModule() {
    return new MessageClientModule();
  }
}
