/*
 * Registers LocationModule with Dagger. The module can members-inject LocationDelegator and
 * provides both the LocationService and LocationDelegator bindings.
 */
package sh.whisper.whipser.common.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class LocationModule$$ModuleAdapter extends ModuleAdapter<LocationModule> {
  /**
   * The members/ prefix marks the key for injecting fields into an existing LocationDelegator,
   * which is separate from the key that provides one.
   */
  private static final String[] INJECTS = { "members/sh.whisper.whipser.common.service.location.LocationDelegator", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  @Override public LocationModule newModule() {
    return new LocationModule();
  }

  @Override public void getBindings(BindingsGroup map, LocationModule module) {
    map.contributeProvidesBinding("sh.whisper.whipser.common.service.location.LocationService", new LocationServiceBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.common.service.location.LocationDelegator", new LocationDelegatorBinding(module));
  }

  public LocationModule$$ModuleAdapter() {
    // overrides is false, so these bindings cannot replace bindings from other modules; the module
    // is both complete and library.
    super(LocationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }
}
