/*
 * Loads a text asset and turns it into an object of a given class with fastjson. readAssetJson
 * reads the asset as UTF-8 text through readAssetText, then passes only non-empty text to
 * parseJson.
 */
package unnamed;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;

public class AssetJsonReader {

    /**
     * Returns null when the asset cannot be opened or read, after printing the error; the stream
     * is closed on every path that opened it.
     */
    private static String readAssetText(AssetManager am, String path) {
        InputStream stream = null;
        try {
            stream = am.open(path);
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static <T> T readAssetJson(AssetManager am, String path, Class<T> clzz) {
        String assetText = readAssetText(am, path);
        T result = null;
        if (!TextUtils.isEmpty(assetText)) {
            result = parseJson(assetText, clzz);
        }
        return result;
    }

    private static final <E> E parseJson(String assetText, Class<E> clzz) {
        return JSON.parseObject(assetText, clzz);
    }

}
