package sh.whisper.whipser.feed.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.publish.store.PublishStore;

/**
 * A {@code Binding} of {@link sh.whisper.whipser.feed.usecase.LatestFeedSource} which
 * supports field injection and does not support constructor injection.
 */
public final class LatestFeedSource$$InjectAdapter extends Binding<LatestFeedSource> implements MembersInjector<LatestFeedSource> {
  /**
   * The store holds the PublishStore binding. The supertype handles FeedListSource's own injected
   * fields.
   */
  private Binding<PublishStore> store;
  private Binding<FeedListSource> supertype;

  public LatestFeedSource$$InjectAdapter() {
    // The provider key is null because LatestFeedSource has no default constructor. Instances are
    // built by the caller and only members-injected.
    super(null, "members/sh.whisper.whipser.feed.usecase.LatestFeedSource", NOT_SINGLETON, LatestFeedSource.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    store = (Binding<PublishStore>) linker.requestBinding("sh.whisper.whipser.publish.store.PublishStore", LatestFeedSource.class, getClass().getClassLoader());
    // The trailing arguments, false and true, request members injection for the superclass so its
    // fields are filled too.
    supertype = (Binding<FeedListSource>) linker.requestBinding("members/sh.whisper.whipser.feed.usecase.FeedListSource", LatestFeedSource.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(store);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects dependencies into the fields of the provided instance.
   */
  @Override
  public void injectMembers(LatestFeedSource object) {
    // This class's field is set first, then supertype injects the inherited FeedListSource fields.
    // Both are needed for a fully injected object.
    object.store = store.get();
    supertype.injectMembers(object);
  }
}
