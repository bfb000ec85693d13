/*
 * Saves, loads and clears the signed-in User as separate prefs keys, and reads or writes gender on
 * its own; all writes use asynchronous apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import sh.whisper.whipser.user.model.User;

public abstract class UserPrefs {

    public static int getGender(Context ctx) {
        return AppPrefs.getPreferences(ctx).getInt("user:gender", 0);
    }

    public static void setGender(Context ctx, int gender) {
        AppPrefs.getPreferences(ctx).edit().putInt("user:gender", gender).apply();
    }

    /**
     * All fields go into one editor and one apply, so they are stored together. Gender shares its
     * key with setGender, so each overwrites the other.
     */
    public static void saveUser(Context ctx, User user) {
        SharedPreferences.Editor editor = AppPrefs.getPreferences(ctx).edit();
        editor.putString("user:puid", user.puid);
        editor.putString("user:nickname", user.nickname);
        editor.putInt("user:gender", user.gender);
        editor.putString("user:uid", user.uid);
        editor.putString("user:gossip_key", user.gossip_key);
        editor.putString("user:gossip_secret", user.gossip_secret);

        editor.putString("user:pin", user.pin);

        editor.apply();
    }

    /**
     * Removes only the uid, yet that alone makes loadUser return null; the other user keys stay
     * stored.
     */
    public static void clearUser(Context ctx) {
        SharedPreferences.Editor editor = AppPrefs.getPreferences(ctx).edit();
        editor.remove("user:uid");
        editor.apply();
    }

    public static User loadUser(Context ctx) {
        SharedPreferences p = AppPrefs.getPreferences(ctx);
        String uid = p.getString("user:uid", null);
        // The uid alone decides whether a user exists; any other field that is absent comes back
        // null, or 0 for gender.
        if (uid != null) {
            User user = new User();
            user.puid = p.getString("user:puid", null);
            user.nickname = p.getString("user:nickname", null);
            user.gender = p.getInt("user:gender", 0);
            user.uid = uid;
            user.gossip_key = p.getString("user:gossip_key", null);
            user.gossip_secret = p.getString("user:gossip_secret", null);

            user.pin = p.getString("user:pin", null);
            return user;
        }
        return null;
    }
}
