// Stand-in for the image loader's LRU cache factory.
package cache;

import android.util.LruCache;

public final class LruCaches {
    public static Object create(int maxSize, Object callback) {
        return new LruCache(maxSize);
    }
}
