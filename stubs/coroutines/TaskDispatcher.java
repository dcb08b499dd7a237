// Stand-in for kotlinx.coroutines' Job; coroutines are not rebuilt.
package coroutines;

public interface TaskDispatcher extends context.ContextElement {}
