// Stand-in for kotlinx.coroutines' CoroutineScope (renamed); the coroutine engine is not rebuilt.
package ne;

public interface c_2 {
}
