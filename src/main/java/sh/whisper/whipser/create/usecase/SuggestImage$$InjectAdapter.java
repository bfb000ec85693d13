/*
 * Dagger binding that builds SuggestImage objects and injects their SuggestImageClient field.
 * attach must run before create or injectFields, because it fills suggestImageClientBinding, which
 * is null until then. getDependencies reports that one binding. get and injectMembers delegate to
 * create and injectFields, so every path ends in the same field assignment.
 */
package sh.whisper.whipser.create.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.create.client.SuggestImageClient;

public final class SuggestImage$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding<SuggestImageClient> suggestImageClientBinding;

	@Override
  public Object get() {
    return create();
  }

  @Override
  public void injectMembers(Object object) {
    injectFields((SuggestImage)object);
  }


  public SuggestImage$$InjectAdapter() {
		// The false flag tells Dagger not to keep a single instance, so each get call constructs a
		// new SuggestImage.
		super(
      "sh.whisper.whipser.create.usecase.SuggestImage",
      "members/sh.whisper.whipser.create.usecase.SuggestImage",
			false,
			SuggestImage.class
    );
	}

  @Override
  public void attach(Linker linker) {
    Class<?> injectingClazz = SuggestImage.class;
    ClassLoader cl = getClass().getClassLoader();

    // The key is the client's class name; the linker resolves it through this adapter's class
    // loader.
    suggestImageClientBinding = (Binding<SuggestImageClient>) linker.requestBinding(
        "sh.whisper.whipser.create.client.SuggestImageClient",
        injectingClazz, cl
    );
	}

  @Override
  public void getDependencies(Set injectableBindings, Set binderBindings) {
    binderBindings.add(suggestImageClientBinding);
  }

  public SuggestImage create() {
		SuggestImage instance = new SuggestImage();
		injectFields(instance);
		return instance;
	}

  public void injectFields(SuggestImage instance) {
		instance.suggestImageClient = suggestImageClientBinding.get();
  }
}
