package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import sh.whisper.whipser.WApplication;

/**
 * Utility class for reading the {@code AndroidManifest.xml} {@code <meta-data>} tags
 *
 */
public class MetaDataReader {

    /**
     * Reads a Base64-encoded meta-data string from AndroidManifest.xml and decodes it.
     * @param key The key
     * @return Data as a {@code String} or null
     */
    public static String getMetaDataString(String key) {
        String result = null;
        try {
            WApplication application = WApplication.getInstance();
            ApplicationInfo applicationInfo = application.getPackageManager().getApplicationInfo(
                    application.getPackageName(), PackageManager.GET_META_DATA);

            Bundle bundle = applicationInfo.metaData;
            if (bundle != null) {
                // Only String meta-data values are read.
                Object data = bundle.getString(key);
                if (data != null) {
                    result = data.toString();
                }
            }

            if (result != null) {
                // The decoded bytes are turned into text with the platform default charset.
                result = new String(Base64.decode(result, Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
        }
        // Returns null when the key is missing, the package lookup fails or the value is not valid
        // Base64.
        return result;
    }

}
