/*
 * Reports whether either the GPS or the network location provider is turned on.
 */
package sh.whisper.whipser.common.service.location;

import android.content.Context;
import android.location.LocationManager;

public class LocationChecks {
    public static boolean isLocationEnabled(final Context context) {
       try {
           final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
           return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
       } catch (SecurityException se) {
           return false;
       }
    }
}
