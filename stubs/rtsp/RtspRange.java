// Stand-in for Media3's RtspSessionTiming (renamed): an npt range in milliseconds.
package rtsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.ParserException;

public final class RtspRange {
    public static final RtspRange DEFAULT = new RtspRange(0, -9223372036854775807L);
    private static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
    public final long startMs;
    public final long endMs;

    public RtspRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    // "npt=10-20.5" gives 10000 to 20500 ms; a missing end is unset.
    public static RtspRange parse(String value) throws ParserException {
        Matcher matcher = NPT.matcher(value);
        if (!matcher.matches()) {
            throw ParserException.create(value, null);
        }
        String start = matcher.group(1);
        String end = matcher.group(2);
        // A lone dot such as "npt=.-" passes the pattern and makes Float.parseFloat throw
        // NumberFormatException here, where Media3 wraps that failure in a ParserException.
        return new RtspRange(start.equals("now") ? 0 : (long) (Float.parseFloat(start) * 1000),
                end == null ? DEFAULT.endMs : (long) (Float.parseFloat(end) * 1000));
    }
}
