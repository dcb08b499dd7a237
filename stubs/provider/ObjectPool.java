// Stand-in for AndroidX core's Pools.Pool merged with javax.inject's Provider (jd.a_2).
package provider;

public interface ObjectPool extends jd.a_2 {
    boolean releaseInstance(Object instance);

    Object acquireInstance();
}
