// Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding (renamed): application context and messenger.
package pc;

import android.content.Context;

public final class b_2 {
    public final Context a;
    public final tc.f_2 c;

    public b_2(Context context, tc.f_2 messenger) {
        this.a = context;
        this.c = messenger;
    }
}
