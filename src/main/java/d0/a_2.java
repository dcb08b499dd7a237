package d0;

import android.content.Context;

import app.call.XrayBridge;

/** Id 17: whether the Xray package with this sha is extracted. */
public final class a_2 implements yd.a_2 {
    public final Context context;
    public final String sha;

    public a_2(int id, Context context, String sha) {
        this.context = context;
        this.sha = sha;
    }

    @Override
    public Object a() {
        return XrayBridge.isExtracted(context, sha);
    }
}
