// Stand-in for Glide's Poolable key.
package pool;

public interface PoolKey {
    void offer();
}
