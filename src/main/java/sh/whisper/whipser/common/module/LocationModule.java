/*
 * Provides the app's location service, backed by TencentLocationService on the application
 * context, and a LocationDelegator, each as a singleton. It also lets Dagger inject
 * LocationDelegator's fields.
 */
package sh.whisper.whipser.common.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.service.location.LocationDelegator;
import sh.whisper.whipser.common.service.location.LocationService;
import sh.whisper.whipser.common.service.location.TencentLocationService;

@Module(
    library = true,
    injects = {LocationDelegator.class}
)
public class LocationModule {

    @Provides
    @Singleton
    public LocationService provideLocationService() {
        // Consumers that ask for LocationService receive this concrete implementation without
        // depending on its type.
        return new TencentLocationService(WApplication.getInstance());
    }


    @Provides
    @Singleton
    public LocationDelegator provideLocationDelegator() {
        return new LocationDelegator();
    }


}
