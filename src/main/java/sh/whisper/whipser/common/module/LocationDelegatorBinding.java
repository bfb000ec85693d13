/*
 * Wraps LocationModule.provideLocationDelegator as a Dagger Provider for the LocationDelegator
 * key, so that injection points asking for that type get the module's instance.
 */
package sh.whisper.whipser.common.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.common.service.location.LocationDelegator;

public final class LocationDelegatorBinding extends ProvidesBinding<LocationDelegator> implements Provider<LocationDelegator> {
  private final LocationModule module;

  public LocationDelegatorBinding(LocationModule module) {
    // The last two strings name the module and the method, which Dagger uses when it reports
    // binding errors.
    super("sh.whisper.whipser.common.service.location.LocationDelegator", true, "sh.whisper.whipser.common.module.LocationModule", "provideLocationDelegator");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public LocationDelegator get() {
    return module.provideLocationDelegator();
  }
}
