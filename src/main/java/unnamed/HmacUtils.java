/*
 * Computes an HMAC-SHA1 of a string keyed by another string and returns it as 40 lowercase hex
 * characters, or null when key setup, algorithm lookup or encoding fails.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils {

    public static String hmacSha1Hex(String key, String value){
        String formattedDigest = null;

        try {
            // The key bytes use the platform default charset while the value is encoded as UTF-8,
            // so non-ASCII keys depend on the device setting.
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);

            byte[] rawHmac = mac.doFinal(value.getBytes("UTF-8"));

            Formatter formatter = new Formatter();

            // HMAC-SHA1 output is 20 bytes, so this covers the whole digest. %02x pads each byte,
            // so 0x0a prints as 0a.
            for(int i=0;i<20;i++){
                formatter.format("%02x",rawHmac[i]);
            }

            formattedDigest = formatter.toString();
            formatter.close();
        } catch (NoSuchAlgorithmException e) {
            Logger.verbose(HmacUtils.class.getName(), e.toString());
        } catch (UnsupportedEncodingException e) {
            Logger.verbose(HmacUtils.class.getName(), e.toString());
        } catch (InvalidKeyException e) {
            Logger.verbose(HmacUtils.class.getName(), e.toString());
        }
        // Stays null if any caught exception occurred, so callers must check for null.
        return formattedDigest;
    }
}
