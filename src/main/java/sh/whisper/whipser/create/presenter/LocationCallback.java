/*
 * Continuation for the location lookup started by ImageEditStep.requestLocation. A fault or a
 * cancel clears the step's locationRequest so a later request can start. A success with a non-null
 * location and a non-null state copies the city, latitude and longitude into state, turns
 * showLocation on and rebinds the spinner.
 */
package sh.whisper.whipser.create.presenter;

import sh.whisper.whipser.common.service.location.LocationService;
import sh.whisper.whipser.common.service.location.LocationService.GeoLocation;

import unnamed.Continuation;
import unnamed.Result;

class LocationCallback implements Continuation<GeoLocation, Void> {

    final ImageEditStep owner;

    LocationCallback(ImageEditStep owner) {
        this.owner = owner;
    }

    @Override
    public Void then(final Result<GeoLocation> result) {
        return onLocationLoaded(result);
    }

    public Void onLocationLoaded(Result<LocationService.GeoLocation> result) {
        if (result.isFaulted()) {
            owner.locationRequest = null;
        } else if (result.isCancelled()) {
            owner.locationRequest = null;
        } else {
            GeoLocation location = result.getResult();
            if (location != null && owner.presenter.state != null) {
                owner.presenter.state.city = location.city;
                owner.presenter.state.latitude = location.latitude;
                owner.presenter.state.longitude = location.longitude;
                owner.presenter.state.showLocation = true;
                owner.bindLocation();
            }
        }
        return null;
    }

}
