package d0;

import android.content.Context;

import app.call.XrayBridge;

import kotlin.jvm.functions.Function0;

/** Id 17: whether the Xray package with this sha is extracted. */
public final class a_2 implements Function0 {
    public final Context context;
    public final String sha;

    public a_2(int id, Context context, String sha) {
        this.context = context;
        this.sha = sha;
    }

    @Override
    public Object invoke() {
        return XrayBridge.isExtracted(context, sha);
    }
}
