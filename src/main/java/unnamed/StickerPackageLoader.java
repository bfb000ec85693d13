/*
 * Reads each folder under the sticker asset directory as a StickerPackage from its config.json,
 * and sets the package's base URL to that folder's android_asset path.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.message.sticker.model.StickerPackage;

public class StickerPackageLoader {

    public List<StickerPackage> loadStickerPackages() {
        try {
            AssetManager am = WApplication.getInstance().getAssets();
            // A failed listing returns null, and so does a null listing; an empty folder gives an
            // empty list.
            String[] list = am.list("sticker");
            List<StickerPackage> stickers = null;
            if (list != null) {
                stickers = new ArrayList<StickerPackage>(list.length);
                int len = list.length;
                for (int i = 0; i < len; ++i) {
                    StickerPackage sticker = AssetJsonReader.readAssetJson(am, "sticker/" + list[i] + "/config.json", StickerPackage.class);
                    sticker.setStickerUrl("file:///android_asset/sticker/" + list[i]);
                    stickers.add(sticker);
                }
            }
            return stickers;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
