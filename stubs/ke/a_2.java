// Stand-in for kotlinx.coroutines' BufferOverflow (renamed).
package ke;

public enum a_2 {
    SUSPEND
}
