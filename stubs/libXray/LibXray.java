// Stand-in for the Xray proxy core's Go binding, which is not rebuilt: invoke answers each request plainly from the request, and no proxy runs.
package libXray;

import org.json.JSONException;
import org.json.JSONObject;

public final class LibXray {
    public static int a;

    public static String invoke(String request) throws JSONException {
        return new JSONObject().put("success", false).put("error", "no Xray core in this build")
                .put("request", request).toString();
    }
}
