// Stand-in for Kotlin's Ref.ObjectRef (renamed).
package app.dispatch;

public final class ObjectHolder {
    public Object value;
}
