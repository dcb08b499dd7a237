// Stand-in for Media3's DebugViewProvider.
package androidx.media3.common;

public interface DebugViewProvider {
}
