/*
 * Dagger members-injection binding for ReplyPreviewsAdapter. It resolves the Picasso named
 * "avatarImageLoader" plus the members binding of ListPresenterAdapter, and fills both the
 * adapter's own field and its inherited ones.
 */
package sh.whisper.whipser.feed.adapter;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.common.adapter.ListPresenterAdapter;

/**
 * A {@link Binding} that injects the members of {@link ReplyPreviewsAdapter}.
 */
public final class ReplyPreviewsAdapter$$InjectAdapter extends Binding<ReplyPreviewsAdapter>
        implements MembersInjector<ReplyPreviewsAdapter> {
  private Binding<Picasso> loader;
  private Binding<ListPresenterAdapter> supertype;

  public ReplyPreviewsAdapter$$InjectAdapter() {
    // With no provide key the binding can only fill an existing instance; false marks it as not a
    // singleton.
    super(null,
          "members/sh.whisper.whipser.feed.adapter.ReplyPreviewsAdapter", false, ReplyPreviewsAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    loader = (Binding<Picasso>) linker.requestBinding(
        "@javax.inject.Named(\"avatarImageLoader\")/com.squareup.picasso.Picasso", ReplyPreviewsAdapter.class,
        getClass().getClassLoader());
    // The flags say the superclass binding need not have injectable members and comes from a
    // library module.
    supertype = (Binding<ListPresenterAdapter>) linker.requestBinding(
        "members/sh.whisper.whipser.common.adapter.ListPresenterAdapter", ReplyPreviewsAdapter.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(loader);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ReplyPreviewsAdapter object) {
    // The loader is set first, then the superclass binding fills the inherited fields.
    object.loader = loader.get();
    supertype.injectMembers(object);
  }
}
