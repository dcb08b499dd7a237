/*
 * Reads a call's "state" from the m.call room state and sends events to the room, both through
 * BackendClient with a 15 s timeout and only the token as the query.
 */
package app.matrix;

import app.call.CallSession;

import app.call.BackendClient;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/** The Matrix side of a call: its state in the room, and events sent to the room. */
public final class CallStateReader {
    public static String readState(CallSession call) throws IOException, JSONException {
        // The room id and call id are URL-encoded into the path, so special characters cannot
        // break the path's structure.
        var state = (JSONObject) BackendClient.request(call, "GET", call.matrixSession + "/_matrix/client/v3/rooms/"
                + URLEncoder.encode(call.roomId, "UTF-8") + "/state/m.call/" + URLEncoder.encode(call.callId, "UTF-8"),
                "", null, 15_000);
        // Answers null when the state event has no "state" key.
        return state.optString("state", null);
    }

    public static void sendEvent(CallSession call, String method, String path, JSONObject body)
            throws IOException, JSONException {
        // The reply is discarded; failures still throw.
        BackendClient.request(call, method, call.matrixSession + path, "", body, 15_000);
    }
}
