/*
 * Connects the LocationService key in Dagger's graph to LocationModule.provideLocationService,
 * flagged singleton and library.
 */
package sh.whisper.whipser.common.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.common.service.location.LocationService;

public final class LocationServiceBinding extends ProvidesBinding<LocationService> implements Provider<LocationService> {
  private final LocationModule module;

  public LocationServiceBinding(LocationModule module) {
    super("sh.whisper.whipser.common.service.location.LocationService", true, "sh.whisper.whipser.common.module.LocationModule", "provideLocationService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public LocationService get() {
    // Forwards straight to the module; Dagger, not this class, holds on to the instance after the
    // first call.
    return module.provideLocationService();
  }
}
