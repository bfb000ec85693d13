/*
 * Dependency binding for LocationDelegator. attach looks up the LocationService binding by key.
 * getDependencies declares that binding as a members dependency. get builds a LocationDelegator
 * with its no-argument constructor and then fills mLocationService through injectMembers.
 */
package sh.whisper.whipser.common.service.location;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LocationDelegator$$InjectAdapter extends Binding<LocationDelegator> implements Provider<LocationDelegator>, MembersInjector<LocationDelegator> {
  private Binding<LocationService> locationServiceBinding;

  public LocationDelegator$$InjectAdapter() {
    super("sh.whisper.whipser.common.service.location.LocationDelegator", "members/sh.whisper.whipser.common.service.location.LocationDelegator", false, LocationDelegator.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key string must match the one the LocationService binding is registered under, or
    // linking cannot resolve it.
    locationServiceBinding = (Binding<LocationService>) linker.requestBinding("sh.whisper.whipser.common.service.location.LocationService", LocationDelegator.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed only as a members dependency, because injection happens through a field and not
    // through the constructor.
    injectMembersBindings.add(locationServiceBinding);
  }

  @Override
  public LocationDelegator get() {
    LocationDelegator result = new LocationDelegator();
    // Injected after construction, so mLocationService is unset while the constructor runs.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LocationDelegator object) {
    object.mLocationService = locationServiceBinding.get();
  }
}
