/*
 * Stores an access token and its expiry time in a private SharedPreferences file and rebuilds the
 * token object on read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token between runs.
 */
public class TokenStore {
    private static final String PREFERENCES_NAME = "weibo_token";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a read right after this sees the new values.
        getPreferences(context).edit()
                .putString("token", token.getToken())
                .putLong("expires_time", token.getExpiresTime())
                .apply();
    }

    /**
     * The stored token, or null when none was written.
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences p = getPreferences(context);
        String token = p.getString("token", null);
        // The token alone decides presence: a stored token without an expiry comes back with an
        // expiry time of 0.
        return token != null ? new Oauth2AccessToken(token, p.getLong("expires_time", 0)) : null;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
