/*
 * Dagger adapter for MessageStoreModule, with no injects and no includes. It is marked complete
 * and library, and contributes a single MessageStore binding through MessageStoreProvidesAdapter.
 * newModule creates the module when none is supplied.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class MessageStoreModule$$ModuleAdapter extends ModuleAdapter<MessageStoreModule> {
  private static final String[] INJECTS = {  };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
  };

  public MessageStoreModule$$ModuleAdapter() {
    super(MessageStoreModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, MessageStoreModule module) {
    map.contributeProvidesBinding("sh.whisper.whipser.message.store.MessageStore", new MessageStoreProvidesAdapter(module));
  }

  @Override public MessageStoreModule newModule() {
    return new MessageStoreModule();
  }
}
