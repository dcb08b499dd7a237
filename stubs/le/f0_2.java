// Stand-in for kotlinx.coroutines' flow factories (renamed).
package le;

public final class f0_2 {
    public static o0_2 b(Object initial) {
        return new o0_2(initial);
    }

    public static e0_2 a(int replay, int extraCapacity, ke.a_2 overflow) {
        // Extra capacity and overflow are dropped here; kotlinx.coroutines' MutableSharedFlow uses
        // them to size its buffer.
        return new e0_2(replay);
    }
}
