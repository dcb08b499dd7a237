// Stand-in for Media3's SeekMap.
package extractor;

public interface SeekTable {
}
