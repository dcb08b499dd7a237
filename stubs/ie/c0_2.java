// Stand-in for kotlinx.coroutines' scope builders (renamed); the coroutine engine is not rebuilt, so launched blocks don't run.
package ie;

public final class c0_2 {
    public static ne.c_2 b(Object context) {
        return new Scope();
    }

    public static s1_2 r(ne.c_2 scope, Object context, Object start, Object block, int mask) {
        return new s1_2();
    }

    public static void e(ne.c_2 scope) {
        ((Scope) scope).job.b(null);
    }

    static final class Scope implements ne.c_2 {
        final s1_2 job = new s1_2();
    }
}
