// Stand-in for Media3's RtspMessageUtil.
package rtsp;

import android.net.Uri;
import auth.UserInfo;
import collect.ImmutableList;
import collect.MultiMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import media.ParserException;
import session.SessionHeader;

public final class RtspMessageUtil {
    public static final Pattern STATUS_LINE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern REQUEST_LINE_PATTERN = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final String LINE_BREAK = "\r\n";
    private static final List<String> METHODS = Arrays.asList("", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    public static String methodName(int method) {
        return METHODS.get(method);
    }

    public static int parseMethod(String name) {
        int method = METHODS.indexOf(name);
        if (method <= 0) {
            throw new IllegalArgumentException(name);
        }
        return method;
    }

    public static ImmutableList toLines(RtspRequest request) {
        ArrayList lines = new ArrayList();
        lines.add(methodName(request.method) + " " + request.uri + " RTSP/1.0");
        MultiMap values = request.headers.values;
        for (Object name : values.map.keySet()) {
            for (Object value : values.get((String) name)) {
                lines.add(name + ": " + value);
            }
        }
        lines.add("");
        lines.add(request.body);
        return ImmutableList.copyOf(lines);
    }

    public static UserInfo parseUserInfo(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null || !userInfo.contains(":")) {
            return null;
        }
        String[] parts = userInfo.split(":", 2);
        return new UserInfo(parts[0], parts[1]);
    }

    public static Uri removeUserInfo(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri;
        }
        String authority = uri.getEncodedAuthority();
        return uri.buildUpon().encodedAuthority(authority.substring(authority.lastIndexOf('@') + 1)).build();
    }

    // Scheme 1 is Basic, 2 is Digest.
    public static RtspAuthInfo parseAuthHeader(String header) throws ParserException {
        // Only the scheme is read, whereas Media3 also reads the realm, nonce and opaque values
        // from the header.
        RtspAuthInfo info = new RtspAuthInfo();
        info.scheme = header.startsWith("Basic") ? 1 : header.startsWith("Digest") ? 2 : 0;
        if (info.scheme == 0) {
            throw ParserException.create("Invalid WWW-Authenticate header " + header, null);
        }
        return info;
    }

    public static List parsePublicHeader(String header) {
        ArrayList methods = new ArrayList();
        if (header != null) {
            for (String name : header.split(",\\s?")) {
                methods.add(parseMethod(name));
            }
        }
        return methods;
    }

    // "id;timeout=60" gives the id and 60000 ms; without a timeout it is 60 s.
    public static SessionHeader parseSessionHeader(String header) {
        // There is no format check, so a malformed header does not raise Media3's ParserException,
        // and a non-numeric timeout throws NumberFormatException.
        String[] parts = header.split(";\\s?timeout=", 2);
        return new SessionHeader(parts[0], parts.length > 1 ? Long.parseLong(parts[1].trim()) * 1000 : 60000);
    }
}
