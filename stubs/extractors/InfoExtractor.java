// Stand-in for Firebase's LibraryVersionComponent extractor (renamed).
package extractors;

public class InfoExtractor {
    public int type;
}
