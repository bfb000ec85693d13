/*
 * Registers FeedClientModule with Dagger's runtime graph. It lists the six feed client classes as
 * members-injection targets, pulls in HttpClientModule, and adds one singleton provides binding
 * per client, keyed by its fully qualified class name. The INJECTS entries and the binding keys
 * mirror the module's annotation and its @Provides methods, so adding a client means updating
 * both.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.common.module.HttpClientModule;

/**
 * Module adapters are written in generated code and
 * injected with a module instance to be scraped for bindings.
 */
public final class FeedClientModule$$ModuleAdapter extends ModuleAdapter<FeedClientModule> {
  /**
   * Each entry has the form members/ followed by a class name, which is the key Dagger uses to
   * inject the fields of an existing instance of that class.
   */
  private static final String[] INJECTS = { "members/sh.whisper.whipser.feed.client.LatestFeedClient", "members/sh.whisper.whipser.feed.client.NearbyFeedClient", "members/sh.whisper.whipser.feed.client.PopularFeedClient", "members/sh.whisper.whipser.feed.client.WhisperClient", "members/sh.whisper.whipser.feed.client.RepliesClient", "members/sh.whisper.whipser.feed.client.WhisperTrackerClient" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  /**
   * HttpClientModule is included so the clients' own dependencies can be found in the same graph.
   */
  private static final Class<?>[] INCLUDES = { HttpClientModule.class };

  public FeedClientModule$$ModuleAdapter() {
    // The flags are, in order: no overrides, a complete module, and a library module.
    super(FeedClientModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, FeedClientModule module) {
    addBindings(map, module);
  }
  @Override
  public FeedClientModule newModule() {
    return createModule();
  }




  public FeedClientModule createModule() {
    return new FeedClientModule();
  }


  /**
   * Each key is the plain class name with no qualifier, so only one binding per client type may
   * exist across the graph.
   */
  public void addBindings(BindingsGroup map, FeedClientModule module) {
    map.contributeProvidesBinding("sh.whisper.whipser.feed.client.LatestFeedClient", new LatestFeedClientBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.feed.client.NearbyFeedClient", new NearbyFeedClientBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.feed.client.PopularFeedClient", new PopularFeedClientBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.feed.client.WhisperClient", new WhisperClientBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.feed.client.RepliesClient", new RepliesClientBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.feed.client.WhisperTrackerClient", new WhisperTrackerClientBinding(module));
  }
}
