// Stand-in for Media3's NetworkTypeObserver (renamed).
package app.util;

public interface NetworkStateObserver {
    void updateNetworkType(int networkType);
}
