// Stand-in for Glide's DiskCacheStrategy.
package engine;

public interface CacheStrategy {
    boolean isDataCacheable(Object dataSource);
}
