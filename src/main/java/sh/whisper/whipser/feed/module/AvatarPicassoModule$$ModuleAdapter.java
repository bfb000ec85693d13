/*
 * Registers AvatarPicassoModule with Dagger's runtime graph. It declares no injects, static
 * injections or includes, and it contributes a single provides binding, the named avatar Picasso,
 * keyed so it matches the @Named qualifier on the module's provider method.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Module adapters are written in generated code and
 * injected with a module instance to be scraped for bindings.
 */
public final class AvatarPicassoModule$$ModuleAdapter extends ModuleAdapter<AvatarPicassoModule> {
  private static final String[] INJECTS = { 

  };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { };

  public AvatarPicassoModule$$ModuleAdapter() {
    // The flags are, in order: no overrides, a complete module, and a library module.
    super(AvatarPicassoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, AvatarPicassoModule module) {
    addBindings(map, module);
  }
  @Override
  public AvatarPicassoModule newModule() {
    return createModule();
  }




  public AvatarPicassoModule createModule() {
    return new AvatarPicassoModule();
  }


  public void addBindings(BindingsGroup map, AvatarPicassoModule module) {
    // The key joins the qualifier annotation and the type with a slash; it has to match the @Named
    // value exactly, or injection points asking for avatarImageLoader will not resolve.
    map.contributeProvidesBinding("@javax.inject.Named(\"avatarImageLoader\")/com.squareup.picasso.Picasso", new AvatarPicassoBinding(module));
  }
}
