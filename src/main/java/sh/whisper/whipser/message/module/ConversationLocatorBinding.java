/*
 * Dagger provides binding for ConversationLocator, keyed by its class name and marked singleton.
 * Each get calls the module's providesConversationLocator.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.message.usecase.ConversationLocator;

public final class ConversationLocatorBinding extends ProvidesBinding<ConversationLocator> implements Provider<ConversationLocator> {
  private final ConversationLocatorModule module;

  public ConversationLocatorBinding(ConversationLocatorModule module) {
    super("sh.whisper.whipser.message.usecase.ConversationLocator", true, "sh.whisper.whipser.message.module.ConversationLocatorModule", "providesConversationLocator");
    this.module = module;
    // The library flag mirrors the module's own flag, so an unused binding is not reported.
    setLibrary(true);
  }

  @Override public ConversationLocator get() {
    return module.providesConversationLocator();
  }
}
