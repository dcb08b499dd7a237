// Stand-in for kotlinx.coroutines' MutableSharedFlow (renamed); the coroutine engine is not rebuilt.
package le;

public final class e0_2 {
    public final int replay;

    public e0_2(int replay) {
        this.replay = replay;
    }
}
