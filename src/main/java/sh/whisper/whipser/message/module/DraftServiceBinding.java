/*
 * Dagger provides binding keyed by DraftService's class name and marked singleton. Each get calls
 * MessageModule.provideDraftService. setLibrary(false) follows MessageModule not being a library
 * module.
 */
package sh.whisper.whipser.message.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.message.usecase.DraftService;

public final class DraftServiceBinding extends ProvidesBinding<DraftService> implements Provider<DraftService> {
  private final MessageModule module;

  public DraftServiceBinding(MessageModule module) {
    super("sh.whisper.whipser.message.usecase.DraftService", true, "sh.whisper.whipser.message.module.MessageModule", "provideDraftService");
    this.module = module;
    setLibrary(false);
  }

  @Override public DraftService get() {
    return module.provideDraftService();
  }
}
