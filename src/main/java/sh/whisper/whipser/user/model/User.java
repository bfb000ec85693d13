/*
 * Models the account, parsed from and written to JSON with fastjson, where the gossip fields use
 * the tt_key and tt_secret names. It saves and loads itself through UserPrefs and derives the two
 * auth objects. Equality compares all seven fields by value, and hashCode folds the same fields so
 * equal users hash alike.
 */
package sh.whisper.whipser.user.model;

import android.content.Context;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import unnamed.UserPrefs;

public class User {
    public String puid;
    public String nickname;
    public int gender;
    @JSONField(name = "tt_key")
    public String gossip_key;
    @JSONField(name = "tt_secret")
    public String gossip_secret;
    public String uid;
    public String pin;

    @Override
    public String toString() {
        // Prints every field, the secret and the pin included.
        return "User{" +
                "puid='" + puid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", gender=" + gender +
                ", gossip_key='" + gossip_key + '\'' +
                ", gossip_secret='" + gossip_secret + '\'' +
                ", uid='" + uid + '\'' +
                ", pin='" + pin + '\'' +
                '}';
    }

    /**
     * Null when gossip_key or gossip_secret is missing.
     */
    public GossipAuth getGossipAuth() {
        return GossipAuth.fromUser(this);
    }

    /**
     * Null when uid or pin is missing.
     */
    public WhisperAuth getWhisperAuth() {
        return WhisperAuth.fromUser(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // Gender is compared first, then each string field null-safely: two nulls match, and a
        // null against a value does not.
        if (gender != user.gender) return false;

        return !(gossip_key != null ? !gossip_key.equals(user.gossip_key)
                : user.gossip_key != null) && (gossip_secret != null
                ? gossip_secret.equals(user.gossip_secret) : user.gossip_secret == null)
                && (nickname != null ? nickname.equals(user.nickname) : user.nickname == null) && (pin
                != null ? pin.equals(user.pin) : user.pin == null)
                && (puid != null ? puid.equals(user.puid) : user.puid == null)
                && !(uid != null ? !uid.equals(user.uid) : user.uid != null);

    }

    @Override
    public int hashCode() {
        // Folds the equals fields with the multiplier 31, with a null counting as 0; for example,
        // all strings null and gender 2 gives 2 * 31^4 = 1847042.
        int result = puid != null ? puid.hashCode() : 0;
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + gender;
        result = 31 * result + (gossip_key != null ? gossip_key.hashCode() : 0);
        result = 31 * result + (gossip_secret != null ? gossip_secret.hashCode() : 0);
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (pin != null ? pin.hashCode() : 0);
        return result;
    }

    /**
     * Saves through UserPrefs; fromPreference reads the user back.
     */
    public void toPreference(Context context) {
        UserPrefs.saveUser(context, this);
    }

    /**
     * May give null when nothing is stored, depending on UserPrefs.
     */
    public static User fromPreference(Context context) {
        return UserPrefs.loadUser(context);
    }

    /**
     * Returns null when parsing throws JSONException instead of propagating.
     */
    public static User fromJSON(String json) {
        User user = null;
        try {
            user = JSON.parseObject(json, User.class);
        } catch (JSONException e) {
            // ignore
        }
        return user;
    }

    /**
     * Output keys follow the JSONField annotations, so the gossip fields are written as tt_key and
     * tt_secret, which fromJSON reads back.
     */
    public String toJSON() {
        return JSON.toJSONString(this);
    }

}
