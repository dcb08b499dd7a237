// Stand-in for Media3's SubtitleParser.Factory.
package androidx.media3.extractor.text;

public final class SubtitleParser {
    public static final class Factory {
        public static final Factory UNSUPPORTED = new Factory();
    }
}
