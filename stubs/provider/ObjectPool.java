// Stand-in for AndroidX core's Pools.Pool merged with javax.inject's Provider.
package provider;

public interface ObjectPool extends di.Provider {
    boolean releaseInstance(Object instance);

    Object acquireInstance();
}
