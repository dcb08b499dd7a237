// Stand-in for AndroidX Browser's CustomTabsClient: the first package with a custom tabs service.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class CustomTabsClient {
    /**
     * Ignores packages and ignoreDefault; AndroidX prefers the default browser, then packages.
     */
    public static String getPackageName(Context context, List packages, boolean ignoreDefault) {
        List<ResolveInfo> services = context.getPackageManager()
                .queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
        return services.isEmpty() ? null : services.get(0).serviceInfo.packageName;
    }
}
