// Stand-in for Play services' TaskCompletionSource (renamed); Play services are not rebuilt.
package taskapi;

public interface TaskCompletionSource {
    void setResult(Object result);

    void setException(Exception exception);
}
