/*
 * A BitmapCache that stores nothing: every lookup returns null and every put is discarded.
 */
package sh.whisper.whipser.common.module;

import android.graphics.Bitmap;

import unnamed.BitmapCache;

final class NullImageCache implements BitmapCache {
  @Override
  public Bitmap get(String s) {
    return null;
  }

  @Override
  public void put(String s, Bitmap bitmap) {}
}
