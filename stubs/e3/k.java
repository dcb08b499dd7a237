// Stand-in for Media3's DebugViewProvider (renamed).
package e3;

public interface k {
}
