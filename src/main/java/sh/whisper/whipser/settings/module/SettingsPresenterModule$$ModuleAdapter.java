/*
 * Lets Dagger's runtime use SettingsPresenterModule without reflection by registering its one
 * provider binding, for TextOnlyModePresenter, and by building module instances.
 */
package sh.whisper.whipser.settings.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Dagger module adapter for {@link SettingsPresenterModule}.
 */
public final class SettingsPresenterModule$$ModuleAdapter extends ModuleAdapter<SettingsPresenterModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public SettingsPresenterModule$$ModuleAdapter() {
    // Library is true, as on the module, so a graph that never uses this binding is not reported
    // for it.
    super(SettingsPresenterModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, SettingsPresenterModule module) {
    // The key is the presenter's fully qualified class name, and the binding calls back into this
    // module instance.
    map.contributeProvidesBinding("sh.whisper.whipser.settings.presenter.TextOnlyModePresenter", new TextOnlyModePresenterBinding(module));
  }

  @Override public SettingsPresenterModule newModule() {
    return new SettingsPresenterModule();
  }
}
