/*
 * GET to whispers/nearby with optional uid, scroll_id and limit, and a position that is always
 * sent as lat and lon.
 */
package unnamed;

import android.net.Uri;

public class NearbyWhispersRequest extends BaseRequest {
    private String  scrollId;
    private String  uid;
    private Integer limit;
    /**
     * Primitive doubles default to 0.0, so coordinates that were never set go out as lat=0.0 and
     * lon=0.0.
     */
    private double  latitude;
    private double  longitude;

    public NearbyWhispersRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public NearbyWhispersRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public NearbyWhispersRequest setScrollId(String scrollId) {
        this.scrollId = scrollId;
        return this;
    }

    public NearbyWhispersRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public NearbyWhispersRequest setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public NearbyWhispersRequest setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("whispers")
               .appendPath("nearby");
        // Each optional parameter is left out when unset; with only limit 20 set, the query is
        // ?limit=20&lat=...&lon=....
        if (uid != null) {
            builder.appendQueryParameter("uid", uid);
        }
        if (scrollId != null) {
            builder.appendQueryParameter("scroll_id", scrollId);
        }
        if (limit != null) {
            builder.appendQueryParameter("limit", String.valueOf(limit));
        }
        // String.valueOf prints the double as Java does, so 37.5 gives lat=37.5 while 0.0001 gives
        // lat=1.0E-4.
        builder.appendQueryParameter("lat", String.valueOf(latitude));
        builder.appendQueryParameter("lon", String.valueOf(longitude));
    }
}
