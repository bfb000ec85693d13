package sh.whisper.whipser.feed.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.feed.client.LatestFeedClient;
import sh.whisper.whipser.feed.client.NearbyFeedClient;
import sh.whisper.whipser.feed.client.PopularFeedClient;
import sh.whisper.whipser.mine.client.MyHeartsFeedClient;
import sh.whisper.whipser.mine.client.MyWhispersFeedClient;

/**
 * A {@code Binding<FeedSourceProvider>} implementation which satisfies
 * JIT injections of {@link FeedSourceProvider}, by following
 * injectable constructors and injectable fields and methods.
 */
public final class FeedSourceProvider$$InjectAdapter extends Binding<FeedSourceProvider>
    implements Provider<FeedSourceProvider>, MembersInjector<FeedSourceProvider> {
  private Binding<LatestFeedClient> latestClient;
  private Binding<PopularFeedClient> popularClient;
  private Binding<NearbyFeedClient> nearbyClient;
  private Binding<MyWhispersFeedClient> myWhispersFeedClient;
  private Binding<MyHeartsFeedClient> myHeartsFeedClient;

  public FeedSourceProvider$$InjectAdapter() {
    super("sh.whisper.whipser.feed.usecase.FeedSourceProvider", "members/sh.whisper.whipser.feed.usecase.FeedSourceProvider", false, FeedSourceProvider.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each key is the fully qualified class name with no qualifier, so these resolve the plain
    // client bindings.
    latestClient = (Binding<LatestFeedClient>) linker.requestBinding("sh.whisper.whipser.feed.client.LatestFeedClient", FeedSourceProvider.class, getClass().getClassLoader());
    popularClient = (Binding<PopularFeedClient>) linker.requestBinding("sh.whisper.whipser.feed.client.PopularFeedClient", FeedSourceProvider.class, getClass().getClassLoader());
    nearbyClient = (Binding<NearbyFeedClient>) linker.requestBinding("sh.whisper.whipser.feed.client.NearbyFeedClient", FeedSourceProvider.class, getClass().getClassLoader());
    myWhispersFeedClient = (Binding<MyWhispersFeedClient>) linker.requestBinding("sh.whisper.whipser.mine.client.MyWhispersFeedClient", FeedSourceProvider.class, getClass().getClassLoader());
    myHeartsFeedClient = (Binding<MyHeartsFeedClient>) linker.requestBinding("sh.whisper.whipser.mine.client.MyHeartsFeedClient", FeedSourceProvider.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies.
   * Returns references to the injectable dependencies of this type
   * (ones annotated with @Inject).
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(latestClient);
    injectMembersBindings.add(popularClient);
    injectMembersBindings.add(nearbyClient);
    injectMembersBindings.add(myWhispersFeedClient);
    injectMembersBindings.add(myHeartsFeedClient);
  }

  /**
   * Creates a new instance and injects its fields.
   */
  @Override public FeedSourceProvider get() {
    // The FeedSourceProvider constructor already injects itself and builds its sources, so this
    // second injection only reassigns the client fields. Sources already created keep the clients
    // they were given.
    FeedSourceProvider result = new FeedSourceProvider();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override public void injectMembers(FeedSourceProvider object) {
    // These lines need attach to have run first, or the bindings are null.
    object.latestClient = latestClient.get();
    object.popularClient = popularClient.get();
    object.nearbyClient = nearbyClient.get();
    object.myWhispersFeedClient = myWhispersFeedClient.get();
    object.myHeartsFeedClient = myHeartsFeedClient.get();
  }
}
