// Stand-in for Media3's RtspHeaders.Builder (renamed).
package headers;

import java.util.List;

import collect.MultiMap;

public class HeaderListBuilder {
    public final MultiMap values = new MultiMap();

    public HeaderListBuilder(int capacity) {}

    // The shrinker merged a cache callback into this class; it keeps nothing.
    public HeaderListBuilder(int kind, Object owner) {}

    public HeaderListBuilder(int cseq, String userAgent, String sessionId) {
        add("CSeq", String.valueOf(cseq));
        add("User-Agent", userAgent);
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public HeaderListBuilder add(String name, String value) {
        values.put(name.trim(), value.trim());
        return this;
    }

    // Each line is "Name: value".
    public HeaderListBuilder addAll(List lines) {
        for (Object line : lines) {
            String[] parts = ((String) line).split(":", 2);
            add(parts[0], parts.length > 1 ? parts[1] : "");
        }
        return this;
    }
}
