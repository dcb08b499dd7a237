// Stand-in for Media3's Mp4Extractor; no media is parsed.
package androidx.media3.extractor.mp4;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.SubtitleParser;


public final class Mp4Extractor implements Extractor {
    public Mp4Extractor(SubtitleParser.Factory subtitles, int flags) {
    }
}
