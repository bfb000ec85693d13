/*
 * Dagger adapter for ConversationLocatorModule. It declares the ConversationLocator members key as
 * injectable and includes the client and store modules. It contributes one provides binding keyed
 * by ConversationLocator's class name.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class ConversationLocatorModule$$ModuleAdapter extends ModuleAdapter<ConversationLocatorModule> {
  private static final String[] INJECTS = { "members/sh.whisper.whipser.message.usecase.ConversationLocator", };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
      MessageClientModule.class,
      MessageStoreModule.class,
  };

  public ConversationLocatorModule$$ModuleAdapter() {
    // The arguments after INCLUDES mark the module complete and library, matching its annotation;
    // overrides is false.
    super(ConversationLocatorModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public void getBindings(BindingsGroup map, ConversationLocatorModule module) {
    map.contributeProvidesBinding("sh.whisper.whipser.message.usecase.ConversationLocator", new ConversationLocatorBinding(module));
  }

  @Override public ConversationLocatorModule newModule() {
    return new ConversationLocatorModule();
  }
}
