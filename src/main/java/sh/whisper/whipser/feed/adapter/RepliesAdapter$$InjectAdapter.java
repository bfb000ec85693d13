/*
 * Dagger members-injection binding for RepliesAdapter. It resolves the Picasso named
 * "avatarImageLoader" and the members binding of ListPresenterAdapter. On injection it sets the
 * loader field, then lets the superclass binding fill the inherited fields.
 */
package sh.whisper.whipser.feed.adapter;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.common.adapter.ListPresenterAdapter;

/**
 * A {@link Binding} that injects the members of {@link RepliesAdapter}.
 */
public final class RepliesAdapter$$InjectAdapter extends Binding<RepliesAdapter>
        implements MembersInjector<RepliesAdapter> {
  private Binding<Picasso> loader;
  private Binding<ListPresenterAdapter> supertype;

  public RepliesAdapter$$InjectAdapter() {
    // With no provide key the binding can only fill an existing instance; false marks it as not a
    // singleton.
    super(null,
          "members/sh.whisper.whipser.feed.adapter.RepliesAdapter", false, RepliesAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    loader = (Binding<Picasso>) linker.requestBinding(
        "@javax.inject.Named(\"avatarImageLoader\")/com.squareup.picasso.Picasso", RepliesAdapter.class,
        getClass().getClassLoader());
    // The two trailing flags mark the superclass binding as not required to have injectable
    // members and as coming from a library module.
    supertype = (Binding<ListPresenterAdapter>) linker.requestBinding(
        "members/sh.whisper.whipser.common.adapter.ListPresenterAdapter", RepliesAdapter.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(loader);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(RepliesAdapter object) {
    object.loader = loader.get();
    // Delegating covers fields declared in ListPresenterAdapter, which this binding does not set
    // itself.
    supertype.injectMembers(object);
  }
}
