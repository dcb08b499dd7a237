// Stand-in for the callable that Play services' Tasks.call runs (renamed).
package share;

public interface TaskRunner {
    Object call() throws Exception;
}
