package unnamed;

/**
 * Common base of the image caches.
 */
public abstract class BaseImageCache implements ImageCache {
}
