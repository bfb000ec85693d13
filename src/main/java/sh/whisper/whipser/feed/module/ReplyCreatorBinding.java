/*
 * Supplies ReplyCreator to the dependency graph, taking each value from provideReplyCreator on the
 * stored FeedModule.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.usecase.ReplyCreator;

public final class ReplyCreatorBinding extends ProvidesBinding<ReplyCreator>
    implements Provider<ReplyCreator> {
  private final FeedModule module;

  public ReplyCreatorBinding(FeedModule module) {
    // The key has no qualifier; true marks the binding singleton, and the module and method
    // strings only describe the binding to the base class.
    super("sh.whisper.whipser.feed.usecase.ReplyCreator", true, "sh.whisper.whipser.feed.module.FeedModule", "providesReplyCreatorFactory");
    this.module = module;
    setLibrary(true);
  }

  @Override public ReplyCreator get() {
    return module.provideReplyCreator();
  }
}
