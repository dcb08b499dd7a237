// Stand-in for Media3's Clock.
package androidx.media3.common.util;

public interface Clock {
}
