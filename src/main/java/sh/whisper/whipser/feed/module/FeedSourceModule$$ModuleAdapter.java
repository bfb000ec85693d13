/*
 * Registers FeedSourceModule with Dagger's runtime graph. It lists the four feed source classes as
 * members-injection targets and includes the store, flag, storage and publish modules. It defines
 * no addBindings or getBindings override, because FeedSourceModule declares no provider methods of
 * its own.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.common.module.StorageModule;
import sh.whisper.whipser.publish.module.PublishModule;

/**
 * Module adapters are written in generated code and
 * injected with a module instance to be scraped for bindings.
 */
public final class FeedSourceModule$$ModuleAdapter extends ModuleAdapter<FeedSourceModule> {
  /**
   * Uses the members/ key form, so these sources can have their fields injected even though
   * nothing here constructs them.
   */
  private static final String[] INJECTS = { "members/sh.whisper.whipser.feed.usecase.FeedSource", "members/sh.whisper.whipser.feed.usecase.FeedListSource", "members/sh.whisper.whipser.mine.usecase.MyHeartsFeedSource", "members/sh.whisper.whipser.feed.usecase.LatestFeedSource" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { FeedStoreModule.class, FlagModule.class, StorageModule.class, PublishModule.class };

  public FeedSourceModule$$ModuleAdapter() {
    // The flags are, in order: no overrides, a complete module, and a library module.
    super(FeedSourceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public FeedSourceModule newModule() {
    return createModule();
  }




  public FeedSourceModule createModule() {
    return new FeedSourceModule();
  }

}
