/*
 * Supplies the Picasso instance used for avatar images, with its own disk directory and memory
 * cache that are kept apart from any other image loader.
 */
package sh.whisper.whipser.feed.module;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import sh.whisper.whipser.WApplication;

@Module(library = true)
public class AvatarPicassoModule {

    @Provides
    @Singleton
    @Named(value = "avatarImageLoader")
    public Picasso createAvatarPicasso() {

        // Keeps avatars in their own avatar_cache subdirectory of the app cache, created on first
        // use if it does not exist.
        File cacheDir = new File(WApplication.getInstance().getCacheDir(), "avatar_cache");
        if (!cacheDir.exists()) cacheDir.mkdirs();
        // The disk cache is capped at 400000 bytes.
        OkHttpDownloader downloader = new OkHttpDownloader(cacheDir, 400000L);
        // The memory cache has the same 400000-byte limit.
        LruCache cache = new LruCache(400000);
        Picasso.Builder builder = new Picasso.Builder(WApplication.getInstance()).memoryCache(cache).downloader(downloader);
        return builder.build();
    }

}
