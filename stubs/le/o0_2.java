// Stand-in for kotlinx.coroutines' MutableStateFlow (renamed): holds the current value.
package le;

public final class o0_2 {
    public volatile Object value;

    public o0_2(Object value) {
        this.value = value;
    }
}
