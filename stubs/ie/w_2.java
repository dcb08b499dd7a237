// Stand-in for kotlinx.coroutines' CoroutineDispatcher (renamed).
package ie;

public abstract class w_2 implements context.ContextElement {
}
