package sh.whisper.whipser.publish.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import unnamed.CacheHolder;

/**
 * Dagger binding for ImageManager with a single injected field.
 */
public final class ImageManager$$InjectAdapter extends Binding<ImageManager> implements MembersInjector<ImageManager>, Provider<ImageManager> {
  private Binding<CacheHolder> imageService;

  public ImageManager$$InjectAdapter() {
    super("sh.whisper.whipser.publish.usecase.ImageManager", "members/sh.whisper.whipser.publish.usecase.ImageManager", NOT_SINGLETON, ImageManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The field is typed CacheHolder but is bound under the ImageService key, so the provided
    // object must be assignable to CacheHolder.
    imageService = (Binding<CacheHolder>) linker.requestBinding("sh.whisper.whipser.common.service.image.ImageService", ImageManager.class, getClass().getClassLoader());
  }

  /**
   * Used internally gather a complete list of the transitive dependencies
   * of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // imageService is a member-injected field.
    injectMembersBindings.add(imageService);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override
  public ImageManager get() {
    // The constructor has already injected the field and built the cache, so the assignment below
    // only replaces the field.
    ImageManager result = new ImageManager();
    injectMembers(result);
    return result;
  }

  /**
   * Populates {@code object}'s injectable members.
   */
  @Override
  public void injectMembers(ImageManager object) {
    object.imageService = imageService.get();
  }

}
