// Stand-in for Media3's background-thread state handler (renamed).
package app.util;

public final class StateHolder {
    public Object value;
    public Object handler;
}
