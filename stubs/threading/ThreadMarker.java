// Stand-in for a library executor that marks its threads while a task runs (renamed).
package threading;

public class ThreadMarker {
    public final ThreadLocal insideTask = new ThreadLocal();
}
