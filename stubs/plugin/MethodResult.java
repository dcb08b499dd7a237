// Stand-in for a Flutter plugin's result wrapper (renamed) that forwards to its delegate.
package plugin;

public abstract class MethodResult {
    public Object delegate;

    public abstract void success(Object result);

    public abstract void error(String code, String message, Object details);
}
