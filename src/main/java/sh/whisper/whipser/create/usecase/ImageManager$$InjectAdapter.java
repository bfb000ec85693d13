/*
 * Dagger binding that builds ImageManager objects and fills their injected cache field. attach
 * must run first: it looks up the dependency under the ImageService key and stores it in
 * imageServiceBinding, which stays null until then. getDependencies reports that binding to the
 * graph. get and injectMembers delegate to create and injectFields.
 */
package sh.whisper.whipser.create.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import unnamed.CacheHolder;

public final class ImageManager$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<CacheHolder> imageServiceBinding;

	@Override
  public Object get() {
    return create();
  }

  @Override
  public void injectMembers(Object object) {
    injectFields((ImageManager)object);
  }


  public ImageManager$$InjectAdapter() {
		// The keys are the provide key and the members-injection key for ImageManager; false means
		// Dagger does not cache a single instance, so each get builds a new one.
		super(
      "sh.whisper.whipser.create.usecase.ImageManager",
      "members/sh.whisper.whipser.create.usecase.ImageManager",
			false,
			ImageManager.class
    );
	}

  @Override
  public void attach(Linker linker) {
    Class<?> injectingClazz = ImageManager.class;
    ClassLoader cl = getClass().getClassLoader();

    imageServiceBinding = (Binding<CacheHolder>) linker.requestBinding(
        "sh.whisper.whipser.common.service.image.ImageService",
        injectingClazz, cl
    );
	}

  @Override
  public void getDependencies(Set injectableBindings, Set binderBindings) {
    binderBindings.add(imageServiceBinding);
  }

  public ImageManager create() {
		// ImageManager's constructor also injects itself through WApplication and reads
		// imageService there, so the field is set inside the constructor before injectFields sets
		// it again.
		ImageManager instance = new ImageManager();
		injectFields(instance);
		return instance;
	}

  public void injectFields(ImageManager instance) {
		instance.imageService = imageServiceBinding.get();
  }
}
