// Stand-in for kotlinx.coroutines' callbackFlow (renamed); the coroutine engine that would collect it is not rebuilt.
package le;

import kotlin.coroutines.CoroutineContext;

public final class c_2 {
    public final Object producer;

    public c_2(Object producer, CoroutineContext context, int capacity, ke.a_2 overflow) {
        this.producer = producer;
    }
}
