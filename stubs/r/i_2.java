// Stand-in for AndroidX Browser's CustomTabsClient.getPackageName (renamed): the first package with a custom tabs service.
package r;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class i_2 {
    public static String a(Context context, List packages, boolean ignoreDefault) {
        List<ResolveInfo> services = context.getPackageManager()
                .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
        return services.isEmpty() ? null : services.get(0).serviceInfo.packageName;
    }
}
