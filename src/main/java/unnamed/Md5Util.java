/*
 * Computes the MD5 digest of a string and formats it as lowercase hex, two characters per byte.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class Md5Util {

    public static String md5Hex(String data) {
        byte[] md5Bytes = md5Bytes(data);
        StringBuilder hexValue = new StringBuilder();
        for (byte md5Byte : md5Bytes) {
            // Shifting and masking split a signed byte into its high and low nibbles; for example,
            // byte -1 (0xff) gives 15 and 15, appended as "ff".
            int val = (md5Byte >> 4) & 0x0f;
            hexValue.append(Integer.toHexString(val));
            val = ((int) md5Byte) & 0x0f;
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    public static byte[] md5Bytes(String data) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
        // that charset.
        md5.update(data.getBytes());
        return md5.digest();
    }

}
