/*
 * Registers CreateModule with Dagger's object graph. It lists the classes the module may inject
 * and the modules it includes, and it contributes provides bindings for SuggestImage and
 * ImageManager, keyed by fully qualified type name.
 */
package sh.whisper.whipser.create.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and partial bindings they contain.
 */
public final class CreateModule$$ModuleAdapter extends ModuleAdapter<CreateModule> {
  private static final String[] INJECTS = { "members/sh.whisper.whipser.create.usecase.SuggestImage", "members/sh.whisper.whipser.create.usecase.ImageManager", "members/sh.whisper.whipser.create.fragment.CreateFragment", "members/sh.whisper.whipser.create.presenter.CreatePresenter", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  sh.whisper.whipser.common.module.ImageModule.class,  sh.whisper.whipser.common.module.LocationModule.class,  sh.whisper.whipser.publish.module.PublisherModule.class,  sh.whisper.whipser.create.module.SuggestImageClientModule.class,  sh.whisper.whipser.common.module.TextRenderModule.class,  sh.whisper.whipser.groups.module.GroupsUseCaseModule.class, };

  public CreateModule$$ModuleAdapter() {
    // Following ModuleAdapter's constructor order, the flags are overrides false, complete true
    // and library false, which match the plain @Module declaration on CreateModule.
    super(sh.whisper.whipser.create.module.CreateModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public void getBindings(BindingsGroup map, CreateModule module) {
    // Both bindings call back into this same module instance; the singleton flag set in each
    // binding decides whether the graph reuses the first object.
    map.contributeProvidesBinding("sh.whisper.whipser.create.usecase.SuggestImage", new SuggestImageBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.create.usecase.ImageManager", new ImageManagerBinding(module));
  }

  @Override
  public CreateModule newModule() {
    // Supplies a default CreateModule when the graph is built without one.
    return new CreateModule();
  }
}
