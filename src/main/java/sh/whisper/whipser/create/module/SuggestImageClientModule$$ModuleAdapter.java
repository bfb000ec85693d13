/*
 * Registers SuggestImageClientModule with Dagger's object graph. It declares that
 * SuggestImageClient may be injected, pulls in HttpClientModule and contributes the single
 * SuggestImageClient binding under that type's fully qualified name.
 */
package sh.whisper.whipser.create.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and partial bindings they contain.
 */
public final class SuggestImageClientModule$$ModuleAdapter extends ModuleAdapter<SuggestImageClientModule> {
  private static final String[] INJECTS = { "members/sh.whisper.whipser.create.client.SuggestImageClient", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  sh.whisper.whipser.common.module.HttpClientModule.class, };

  public SuggestImageClientModule$$ModuleAdapter() {
    // The flags mean not overriding, complete and a library module, which matches library = true
    // on the module's annotation.
    super(sh.whisper.whipser.create.module.SuggestImageClientModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true /* Is library module. */);
  }

  @Override
  public void getBindings(BindingsGroup map, SuggestImageClientModule module) {
    map.contributeProvidesBinding("sh.whisper.whipser.create.client.SuggestImageClient", new SuggestImageClientBinding(module));
  }

  @Override
  public SuggestImageClientModule newModule() {
    return new SuggestImageClientModule();
  }
}
