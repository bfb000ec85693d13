/*
 * Request to user/feeds/suggest that adds auth parameters for the set user, then optional location
 * and type query parameters.
 */
package unnamed;

import android.net.Uri;

import sh.whisper.whipser.user.model.WhisperAuth;

public class SuggestFeedsRequest extends BaseRequest {
    private WhisperAuth authUser;
    private Double latitude;
    private Double longitude;
    private String type;

    public SuggestFeedsRequest setLatitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    public SuggestFeedsRequest setLongitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    public SuggestFeedsRequest setType(String type) {
        this.type = type;
        return this;
    }

    public SuggestFeedsRequest setAuth(WhisperAuth authUser) {
        this.authUser = authUser;
        return this;
    }

    public SuggestFeedsRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendEncodedPath("user/feeds/suggest");
        AuthParams.addAuth(builder, authUser);
        // Location is sent only as a pair: if either coordinate is null, neither lat nor lon is
        // added. String.valueOf gives Double's decimal form, so 37.5 becomes lat=37.5.
        if (latitude != null && longitude != null) {
            builder.appendQueryParameter("lat", String.valueOf(latitude));
            builder.appendQueryParameter("lon", String.valueOf(longitude));
        }
        // Without a type the parameter is left out rather than sent empty.
        if (type != null) {
            builder.appendQueryParameter("type", type);
        }
    }
}
