/*
 * Dagger members-injection binding for FeedListItemAdapter. attach resolves the Picasso bound
 * under the name "avatarImageLoader", getDependencies reports it, and injectMembers copies it into
 * the adapter's field.
 */
package sh.whisper.whipser.feed.adapter;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} that injects the members of {@link FeedListItemAdapter}.
 */
public final class FeedListItemAdapter$$InjectAdapter extends Binding<FeedListItemAdapter>
        implements MembersInjector<FeedListItemAdapter> {
  private Binding<Picasso> avatarLoader;

  public FeedListItemAdapter$$InjectAdapter() {
    // No provide key is given, so this binding only fills fields of an existing instance and
    // cannot construct one; false marks it as not a singleton.
    super(null,
          "members/sh.whisper.whipser.feed.adapter.FeedListItemAdapter", false, FeedListItemAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    avatarLoader = (Binding<Picasso>) linker.requestBinding(
        "@javax.inject.Named(\"avatarImageLoader\")/com.squareup.picasso.Picasso", FeedListItemAdapter.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as a members dependency because the value goes into a field, not a constructor.
    injectMembersBindings.add(avatarLoader);
  }

  @Override
  public void injectMembers(FeedListItemAdapter object) {
    object.avatarLoader = avatarLoader.get();
  }
}
