/*
 * Builds and injects CreateFragment for a Dagger 1 object graph. attach asks the Linker for three
 * bindings: the publisher, the image-service key and the member injector of BaseFragment.
 * getDependencies reports those bindings. get and injectMembers then use them to fill the two
 * injected fields and run the superclass injection. attach must run before get or injectMembers,
 * because the binding fields are null until it does.
 */
package sh.whisper.whipser.create.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.publish.usecase.WhisperPublisher;

import unnamed.CacheHolder;

/**
 * Injection adapter for {@link CreateFragment}.
 */
public final class CreateFragment$$InjectAdapter extends Binding<CreateFragment> implements MembersInjector<CreateFragment>, Provider<CreateFragment> {

  private Binding<WhisperPublisher> publisherBinding;
  private Binding<CacheHolder> imageServiceBinding;
  private Binding<BaseFragment> fragmentBinding;

  public CreateFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get() constructs a new
    // CreateFragment.
    super("sh.whisper.whipser.create.fragment.CreateFragment", "members/sh.whisper.whipser.create.fragment.CreateFragment", false, CreateFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    publisherBinding = (Binding<WhisperPublisher>) linker.requestBinding("sh.whisper.whipser.publish.usecase.WhisperPublisher", CreateFragment.class, getClass().getClassLoader());
    imageServiceBinding = (Binding<CacheHolder>) linker.requestBinding("sh.whisper.whipser.common.service.image.ImageService", CreateFragment.class, getClass().getClassLoader());
    // The members/ key asks for the binding that injects BaseFragment's own fields, not one that
    // constructs a BaseFragment.
    fragmentBinding = (Binding<BaseFragment>) linker.requestBinding("members/sh.whisper.whipser.common.fragment.BaseFragment", CreateFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies of this and super class
   * together at run time according to their dependency graph.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members-injection set and none into getBindings, because the fragment
    // is built with its no-argument constructor and every dependency is a field.
    injectMembersBindings.add(publisherBinding);
    injectMembersBindings.add(imageServiceBinding);
    injectMembersBindings.add(fragmentBinding);
  }

  @Override
  public CreateFragment get() {
    CreateFragment result = new CreateFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CreateFragment object) {
    object.mPublisher = publisherBinding.get();
    object.mImageService = imageServiceBinding.get();
    // The superclass fields are injected after this class's own two fields.
    fragmentBinding.injectMembers(object);
  }

}
