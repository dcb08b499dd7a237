// Stand-in for Media3's Extractor.
package androidx.media3.extractor;

public interface Extractor {
}
