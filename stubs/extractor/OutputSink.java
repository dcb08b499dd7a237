// Stand-in for Media3's ExtractorOutput; extractors are not rebuilt.
package extractor;

public interface OutputSink {}
