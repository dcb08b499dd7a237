// Stand-in for kotlinx.coroutines' CoroutineScope; coroutines are not rebuilt.
package coroutines;

public interface Scope {}
