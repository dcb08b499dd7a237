/*
 * Wraps XrayBridge.isExtracted as a Function0 so it can run through TaskResultRunnable; the id
 * argument is ignored.
 */
package app.call;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Id 17: whether the Xray package with this sha is extracted. */
public final class XrayExtractedCheck implements Function0 {
    public final Context context;
    public final String sha;

    public XrayExtractedCheck(int id, Context context, String sha) {
        this.context = context;
        this.sha = sha;
    }

    @Override
    public Object invoke() {
        return XrayBridge.isExtracted(context, sha);
    }
}
