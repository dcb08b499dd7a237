/*
 * Wraps HttpURLConnection for the call server and the Matrix homeserver: request sends one
 * authenticated call and parses the reply, and pollState builds on it to long-poll a call's state.
 * Every request carries the session's token as the access_token query parameter, so callers pass
 * any extra parameters already joined with '&'. Failures surface as exceptions; only an empty
 * reply comes back as null.
 */
package app.call;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;

// HTTP client of the chat backend (call server and Matrix homeserver).
public final class BackendClient {
    /**
     * Long-polls the call's state past lastSeq: (seq, state), or null when the server had nothing
     * new. Also takes the call's access hash.
     */
    public static Pair pollState(CallSession call, long lastSeq) throws IOException, JSONException {
        // The 35 s read timeout covers the server holding the poll open. For example, lastSeq 12
        // gives ".../calls/<id>/state?access_token=…&seq=12".
        JSONObject answer = (JSONObject) request(call, "GET", call.callUrl() + "/state", "&seq=" + lastSeq, null, 35_000);
        if (answer == null) return null;
        // The hash is stored on the shared session before the state is returned. A reply without
        // the key throws JSONException.
        call.accessHash = answer.getString("access_hash");
        return new Pair<>(answer.getLong("seq"), answer.getString("state"));
    }

    /**
     * Sends one request with the session's token and an optional JSON body. Answers the JSON reply,
     * or null when it is empty. A call the server does not know (404, 410) throws
     * IllegalStateException, any other failure IOException. The read does not heed an interrupt, so a
     * thread interrupted meanwhile (a stopped alert's poller) gets InterruptedIOException, not the answer.
     */
    public static Object request(CallSession call, String method, String url, String query, JSONObject body, int timeoutMs)
            throws IOException, JSONException {
        // query is appended raw after the token, so it must be empty or start with '&'.
        var connection = (HttpURLConnection) new URL(url + "?access_token=" + call.sessionKey + query).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        try {
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
            }
            int code = connection.getResponseCode();
            // This is tested before the generic check so that a vanished call can be told apart
            // from other HTTP failures.
            if (code == 404 || code == 410) throw new IllegalStateException("call gone: HTTP " + code);
            if (code >= 300) throw new IOException("HTTP " + code);
            // The \A delimiter makes the whole body a single token; an empty body has no token, so
            // the method answers null.
            var text = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            if (Thread.currentThread().isInterrupted()) throw new InterruptedIOException("interrupted during " + method);
            return text.hasNext() ? new JSONObject(text.next()) : null;
        } finally {
            // This runs on every path, including thrown exceptions, to release the connection.
            connection.disconnect();
        }
    }
}
