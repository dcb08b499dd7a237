/*
 * Tests the url_launcher handler through its pigeon channel messages, each named API plus the
 * method. Arguments are sent as a list and replies come back as a list. A success holds just the
 * value, and an error holds the code, the message and the details. The tests cover resolving a
 * URL, launching it with headers, custom-tab support and opening, and closing the web view.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import com.lorsazo.chat.Dart;

import io.flutter.plugins.urllauncher.UrlLauncherPlugin;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class BrowserCallHandlerTest {
    static final String API = "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.";
    final Dart dart = Dart.start();

    /**
     * Builds a resolve entry for the org.browser package, as a service for custom-tab lookups or
     * as an activity for view intents.
     */
    static ResolveInfo browser(boolean service) {
        ResolveInfo info = new ResolveInfo();
        if (service) {
            info.serviceInfo = new ServiceInfo();
            info.serviceInfo.packageName = "org.browser";
        } else {
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "org.browser";
            info.activityInfo.name = "org.browser.Main";
        }
        return info;
    }

    @Test
    public void canLaunchUrlAnswersWhetherAnActivityHandlesIt() {
        List<String> url = List.of("https://example.org/");
        // Nothing resolves the view intent yet, so the answer is false until the shadow
        // PackageManager gets an entry.
        assertEquals(List.of(false), dart.send(API + "canLaunchUrl", url));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url.get(0))), browser(false));
        assertEquals(List.of(true), dart.send(API + "canLaunchUrl", url));
    }

    @Test
    public void launchUrlStartsAViewIntentWithTheHeadersOrNeedsAnActivity() {
        // Arguments are the URL, the headers map and a false flag. The headers go into the started
        // intent as a Bundle extra.
        assertEquals(List.of(true), dart.send(API + "launchUrl", Arrays.asList("https://example.org/", Map.of("Auth", "k"), false)));
        Intent started = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/", started.getDataString());
        assertEquals("k", started.getBundleExtra("com.android.browser.headers").getString("Auth"));

        ((UrlLauncherPlugin) dart.activity.engine.plugins.get(1)).activity = null;
        assertEquals(Arrays.asList("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null),
                dart.send(API + "launchUrl", Arrays.asList("https://example.org/", Map.of(), false)));
    }

    @Test
    public void openUrlInAppOpensACustomTabWhereOneIsSupported() {
        // False until a service answers the custom-tabs service intent.
        assertEquals(List.of(false), dart.send(API + "supportsCustomTabs", null));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("android.support.customtabs.action.CustomTabsService"), browser(true));
        assertEquals(List.of(true), dart.send(API + "supportsCustomTabs", null));

        // Arguments are the URL, true, empty custom-tab options and BrowserOptions(true). The
        // started intent carries title visibility 1.
        assertEquals(List.of(true), dart.send(API + "openUrlInApp",
                Arrays.asList("https://example.org/", true, new CustomTabsOptions(Map.of()), new BrowserOptions(true))));
        assertEquals(1, shadowOf(dart.activity).getNextStartedActivity()
                .getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0));

        // closeWebView replies with a single null and sends a broadcast whose action is "close
        // action".
        assertEquals(Arrays.asList((Object) null), dart.send(API + "closeWebView", null));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "close action".equals(i.getAction())));
    }
}
