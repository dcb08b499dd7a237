// Stand-in for kotlinx.coroutines' launch (renamed); the coroutine engine is not rebuilt, so launched blocks don't run.
package ie;

public final class c0_2 {
    public static s1_2 r(coroutines.Scope scope, Object context, Object start, Object block, int mask) {
        return new s1_2();
    }
}
