// Stand-in for Media3's SessionDescriptionParser (renamed): reads the session attributes; media sections are not parsed, as RTSP streaming is not rebuilt.
package rtsp;

public final class SessionDescriptionParser {
    public static SessionDescription parse(String sdp) {
        SessionDescription description = new SessionDescription();
        // Lines other than a= are skipped without checks, whereas Media3 parses each field type
        // and rejects a description that lacks required fields.
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                break;
            }
            if (line.startsWith("a=")) {
                String[] parts = line.substring(2).split(":", 2);
                description.attributes.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
        return description;
    }
}
