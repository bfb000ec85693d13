/*
 * Shadows AssetManager.nativeList on SDK 34 and above so that listing a folder returns each direct
 * child only once, cutting every entry at its first slash.
 */
package sh.whisper.whipser.message.chat;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Robolectric's asset listing of an apk names every file below the folder with its sub path
 * ("basic/config.json") where Android names the child folder once ("basic"); the sticker loader
 * lists the folders of assets/sticker, so the tests list the way Android does.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class AssetListShadow extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        // A null listing from the parent shadow is passed through unchanged.
        if (names == null) {
            return null;
        }
        // LinkedHashSet drops the repeats that several files in one child folder produce and keeps
        // first-seen order. For example, "basic/a.png", "basic/b.png", "x.json" become "basic",
        // "x.json".
        Set<String> children = new LinkedHashSet<String>();
        for (String name : names) {
            int slash = name.indexOf('/');
            children.add(slash < 0 ? name : name.substring(0, slash));
        }
        return children.toArray(new String[0]);
    }
}
