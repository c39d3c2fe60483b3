/*
 * Process-wide URL-to-bitmap cache held through soft references, so the garbage collector may
 * clear entries under memory pressure. A cleared entry then reads as a miss, the same as an absent
 * one.
 */
package com.seldero.pp.android.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ImageCache {
  private static Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

  public static Bitmap getImage(String url) {
    SoftReference<Bitmap> ref = cache.get(url);
    if (ref != null) {
      return ref.get();
    }
    return null;
  }

  public static void setImage(String url, Bitmap image) {
    cache.put(url, new SoftReference<Bitmap>(image));
  }

  public static void clearCache() {
    if (cache != null) {
      cache.clear();
      cache = null;
    }
    // Clearing installs a fresh empty map rather than reusing the old one.
    cache = new HashMap<String, SoftReference<Bitmap>>();
  }

}
