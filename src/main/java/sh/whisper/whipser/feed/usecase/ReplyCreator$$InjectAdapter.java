package sh.whisper.whipser.feed.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.common.service.location.LocationDelegator;
import sh.whisper.whipser.publish.usecase.ReplyPublisher;

/**
 * A {@code Binding} of {@link sh.whisper.whipser.feed.usecase.ReplyCreator} which
 * supports field injection and construction using the default constructor.
 */
public final class ReplyCreator$$InjectAdapter extends Binding<ReplyCreator> implements MembersInjector<ReplyCreator>, Provider<ReplyCreator> {
  /**
   * Set in attach and used in injectMembers. Using them before linking gives null.
   */
  private Binding<LocationDelegator> locationDelegatorBinding;
  private Binding<ReplyPublisher> replyPublisherBinding;

  public ReplyCreator$$InjectAdapter() {
    // Supports default-constructor creation and members injection. Every get() returns a new
    // instance.
    super("sh.whisper.whipser.feed.usecase.ReplyCreator", "members/sh.whisper.whipser.feed.usecase.ReplyCreator", NOT_SINGLETON, ReplyCreator.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // String keys follow the full type names. Moving LocationDelegator or ReplyPublisher requires
    // updating them.
    locationDelegatorBinding = (Binding<LocationDelegator>) linker.requestBinding("sh.whisper.whipser.common.service.location.LocationDelegator", ReplyCreator.class, getClass().getClassLoader());
    replyPublisherBinding = (Binding<ReplyPublisher>) linker.requestBinding("sh.whisper.whipser.publish.usecase.ReplyPublisher", ReplyCreator.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only members-injection dependencies are added here. The default constructor has no injected
    // parameters.
    injectMembersBindings.add(locationDelegatorBinding);
    injectMembersBindings.add(replyPublisherBinding);
  }

  /**
   * Returns a fully-injected instance of {@link sh.whisper.whipser.feed.usecase.ReplyCreator}.
   */
  @Override
  public ReplyCreator get() {
    // The object injects itself in its constructor. These assignments then overwrite those fields.
    ReplyCreator result = new ReplyCreator();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of the provided instance.
   */
  @Override
  public void injectMembers(ReplyCreator object) {
    // Each field is taken from its own linked binding.
    object.locationDelegator = locationDelegatorBinding.get();
    object.replyPublisher = replyPublisherBinding.get();
  }
}
