// Stand-in for Media3's RtspAuthenticationInfo; only Basic authentication is made.
package rtsp;

import android.net.Uri;
import android.util.Base64;
import auth.UserInfo;
import java.nio.charset.StandardCharsets;
import media.ParserException;

public final class RtspAuthInfo {
    public int scheme;

    public String authorizationHeader(UserInfo credentials, Uri uri, int method) throws ParserException {
        if (scheme != 1) {
            // Media3 instead computes an MD5 Digest response here.
            throw ParserException.create("Digest authentication is not supported", null);
        }
        byte[] token = (credentials.username + ":" + credentials.password).getBytes(StandardCharsets.UTF_8);
        return "Basic " + Base64.encodeToString(token, Base64.NO_WRAP);
    }
}
