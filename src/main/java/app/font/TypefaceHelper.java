package app.font;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.compat.bridge.TypefaceBridge;

/**
 * The shared typeface maker and the cache of typefaces made from resources.
 */
public final class TypefaceHelper {
    public static final TypefaceBridge impl = new TypefaceBridge(10);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static String cacheKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
