// Stand-in for Media3's RtspHeaders.
package rtsp;

import collect.ImmutableList;
import collect.MultiMap;
import headers.HeaderListBuilder;
import java.util.List;

public final class RtspHeaders {
    /**
     * Only these names get their standard case; Media3's list also covers others, such as
     * Content-Length and Content-Type.
     */
    private static final String[] NAMES = {"Accept", "Authorization", "CSeq", "Location", "Public", "Range", "RTP-Info",
            "Session", "Transport", "User-Agent", "WWW-Authenticate"};
    public final MultiMap values = new MultiMap();

    public RtspHeaders(HeaderListBuilder builder) {
        builder.values.map.forEach((name, list) -> {
            for (Object value : (List) list) {
                values.put(normalizeName((String) name), (String) value);
            }
        });
    }

    // The last value given for the name, or null.
    public String get(String name) {
        ImmutableList all = values.get(normalizeName(name));
        return all.isEmpty() ? null : (String) all.get(all.size() - 1);
    }

    public static String normalizeName(String name) {
        for (String standard : NAMES) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }
}
