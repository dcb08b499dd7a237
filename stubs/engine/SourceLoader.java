// Stand-in for Glide's SourceGenerator; image loading is not rebuilt.
package engine;

public final class SourceLoader {
    public model.LoadRequest activeLoad;
    public DecodeTask callback;
    public keys.Key originalKey;
    public Helper helper;
    public Object cachedData;

    public static final class Helper {
        public CacheStrategy cacheStrategy;
    }
}
