// Stand-in for Kotlin's CoroutineContext.Element (renamed).
package od;

public interface e_2 {
}
