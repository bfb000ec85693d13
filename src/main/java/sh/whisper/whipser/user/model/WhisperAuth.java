/*
 * Holds a uid and pin copied from a User and signs requests with them. Each signature draws a
 * fresh random nonce and builds a key by MD5-hashing a string made from pin and uid. It then
 * HMAC-SHA1s the nonce with that key to get the token. newSignedQueryString puts the uid, token
 * and nonce into a parameter map.
 */
package sh.whisper.whipser.user.model;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.HmacUtils;
import unnamed.Md5Util;

public class WhisperAuth {

    public String uid;
    public String pin;

    public static WhisperAuth fromUser(User user) {
        // Stays null unless the user, uid and pin are all non-null.
        WhisperAuth authData = null;
        if (user != null
                && user.uid != null
                && user.pin != null) {
            authData = new WhisperAuth();
            authData.uid = user.uid;
            authData.pin = user.pin;
        }
        return authData;
    }

    public Map<String, String> newSignedQueryString() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);

        Signature signature = getRequestSignature();
        params.put("auth_token", signature.token);
        params.put("nonce", signature.nonce);
        return params;
    }

    public Signature getRequestSignature() {
        // A new SecureRandom is made on each call; 130 random bits written in base 32 give at most
        // 26 digits.
        SecureRandom random = new SecureRandom();
        // Upper-casing with Locale.US keeps the result the same under any default locale.
        String nonce = new BigInteger(130, random).toString(32).replace("/", "w").toUpperCase(
                Locale.US);
        String token = generateToken(nonce);
        return new Signature(nonce, token);
    }

    private String generateToken(String nonce) {
        // The key depends only on pin and uid, so it is the same on every call and only the nonce
        // changes the token.
        String key = Md5Util.md5Hex(String.format("SECRET_PREFIX/%s:%s/SECRET_SUFFIX", pin, uid));
        return HmacUtils.hmacSha1Hex(key, nonce);
    }

    /**
     * Carries a nonce together with the token computed from it.
     */
    public static class Signature {
        public String nonce;
        public String token;

        public Signature(String nonce, String token) {
            this.nonce = nonce;
            this.token = token;
        }
    }
}
