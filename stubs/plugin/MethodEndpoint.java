// Stand-in for a Flutter plugin endpoint (unknown plugin).
package plugin;

public final class MethodEndpoint {
    public bridge.HandlerAdapter handler;
}
