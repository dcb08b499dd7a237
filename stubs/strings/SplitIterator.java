// Stand-in for Guava's Splitter.SplittingIterator, without trimming or limit.
package strings;

import app.media.ResourceHolder;
import java.util.Iterator;

/**
 * The splitter argument is ignored, so empty parts are always returned, even where Guava's
 * omitEmptyStrings would drop them.
 */
public final class SplitIterator implements Iterator<String> {
    private final CharSequence text;
    private final char separator;
    private int start;

    public SplitIterator(ResourceHolder splitter, CharSequence text, SingleCharMatcher matcher) {
        this.text = text;
        this.separator = matcher.match;
    }

    @Override
    public boolean hasNext() {
        return start <= text.length();
    }

    @Override
    public String next() {
        int end = start;
        while (end < text.length() && text.charAt(end) != separator) {
            end++;
        }
        String part = text.subSequence(start, end).toString();
        start = end + 1;
        return part;
    }
}
