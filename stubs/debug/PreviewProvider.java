// Stand-in for Media3's DebugViewProvider.
package debug;

public interface PreviewProvider {
}
