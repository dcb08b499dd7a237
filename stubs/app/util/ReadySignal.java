// Stand-in for Media3's ConditionVariable (renamed).
package app.util;

public interface ReadySignal {
    void open();
}
