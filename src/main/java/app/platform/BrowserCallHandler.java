/*
 * Answers Flutter BasicMessageChannel messages about URLs, choosing one operation by the kind
 * fixed in the constructor. Kind 0 checks whether a URL resolves to a real activity, 1 launches
 * it, 2 opens it in-app through the owner, 3 checks Custom Tabs support, and any other kind sends
 * a close broadcast. Each operation casts the BrowserHostApi owner to UrlLauncherPlugin to reach
 * its activity, contexts or openUrlInApp. Every handled message gets one list reply: a single
 * element on success, or three (code, message, details) when the operation throws.
 */
package app.platform;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsClient;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.urllauncher.UrlLauncherPlugin;

import u.c0_2;

import kotlin.collections.CollectionsKt;

public final class BrowserCallHandler implements BasicMessageChannel.MessageHandler {
    /**
     * Chooses the operation in onMessage; values other than 0 to 3 all fall to the close
     * broadcast.
     */
    public final int kind;

    /**
     * Must be a UrlLauncherPlugin at run time, since each branch casts it inside its try; any
     * other implementation fails with ClassCastException and comes back as an error reply.
     */
    public final BrowserHostApi owner;

    public BrowserCallHandler(BrowserHostApi owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply)
    {
        List wrapped;

        switch (this.kind) {
            case 0: {
                BrowserHostApi owner = this.owner;

                // This cast runs before the try, so a message that is not a List throws out of onMessage
                // instead of becoming an error reply.
                List args = (List)message;
                String url = (String) args.get(0);

                try {
                    UrlLauncherPlugin launcher = (UrlLauncherPlugin) owner;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    // The package manager comes from the launcher's intentResolver, which must be
                    // a PlatformMethodHandler so its context can be read; resolveActivity gives
                    // null when nothing matches, and that null makes the reply false.
                    ComponentName component = intent.resolveActivity(((PlatformMethodHandler) launcher.intentResolver).context.getPackageManager());
                    // toShortString gives the component in braces as package/class, the same form
                    // as the fallback string compared below.
                    String componentName = component == null ? null : component.toShortString();
                    // The fallback activity means no real handler exists for the URL.
                    wrapped = CollectionsKt.listOf(componentName != null
                            ? !"{com.android.fallback/com.android.fallback.Fallback}".equals(componentName)
                            : false);
                } catch (Throwable e) {
                    // NoActivityException supplies its own code and message with null details; any
                    // other throwable, such as a ClassCastException from the owner cast, gives its
                    // simple class name, its toString and a details string built from its cause
                    // and stack trace. Every case below uses this same shape.
                    if (e instanceof NoActivityException) {
                        NoActivityException error = (NoActivityException) e;
                        wrapped = CollectionsKt.listOf(new Object[]{error.code, error.message, null});
                    } else {
                        wrapped = CollectionsKt.listOf(new String[]{e.getClass().getSimpleName(), e.toString(), c0_2.d("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
                    }
                }

                // Sent after the try/catch, so success and error paths share this single reply.
                reply.reply(wrapped);
                break;
            }
            case 1: {
                BrowserHostApi owner = this.owner;

                // Arguments are read before the try, so a null flag at index 2 fails unboxing and
                // throws out of onMessage with no reply.
                List args = (List)message;
                String url = (String) args.get(0);
                Map headers = (Map) args.get(1);
                boolean requireNonBrowser = (Boolean) args.get(2);

                try {
                    UrlLauncherPlugin launcher = (UrlLauncherPlugin) owner;
                    // Launching needs an Activity, not just a context; without one the reply is
                    // the error triple NO_ACTIVITY, the fixed message and null.
                    if ((Activity) launcher.activity == null) {
                        throw new NoActivityException();
                    }
                    // extractBundle turns the headers map into a Bundle attached under the browser
                    // headers extra of the VIEW intent.
                    Intent intent = new Intent("android.intent.action.VIEW").setData(Uri.parse(url))
                            .putExtra("com.android.browser.headers", UrlLauncherPlugin.extractBundle(headers));
                    // Below API 30 the flag is skipped, so a browser may still take the URL even
                    // when requireNonBrowser is true.
                    if (requireNonBrowser && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // 1024: only resolve to a non-browser activity
                        intent.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
                    }
                    // Only ActivityNotFoundException leaves this false; any other exception from
                    // startActivity reaches the outer catch and becomes an error reply.
                    boolean launched = false;
                    try {
                        ((Activity) launcher.activity).startActivity(intent);
                        launched = true;
                    } catch (ActivityNotFoundException e) {
                        // no activity can handle the URL; reported as false
                    }
                    wrapped = CollectionsKt.listOf(launched);
                } catch (Throwable e) {
                    if (e instanceof NoActivityException) {
                        NoActivityException error = (NoActivityException) e;
                        wrapped = CollectionsKt.listOf(new Object[]{error.code, error.message, null});
                    } else {
                        wrapped = CollectionsKt.listOf(new String[]{e.getClass().getSimpleName(), e.toString(), c0_2.d("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
                    }
                }

                reply.reply(wrapped);
                break;
            }
            case 2:
                // openInApp reads its own four arguments and sends its own reply.
                this.openInApp(message, reply);
                break;
            case 3: {
                BrowserHostApi owner = this.owner;

                try {
                    // True when CustomTabsClient.getPackageName returns a package name; it is
                    // asked with an empty candidate list and with the default handler not ignored.
                    wrapped = CollectionsKt.listOf(CustomTabsClient.getPackageName((Context) ((UrlLauncherPlugin) owner).applicationContext, Collections.EMPTY_LIST, false) != null);
                } catch (Throwable e) {
                    if (e instanceof NoActivityException) {
                        NoActivityException error = (NoActivityException) e;
                        wrapped = CollectionsKt.listOf(new Object[]{error.code, error.message, null});
                    } else {
                        wrapped = CollectionsKt.listOf(new String[]{e.getClass().getSimpleName(), e.toString(), c0_2.d("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
                    }
                }

                reply.reply(wrapped);
                break;
            }
            default: {
                BrowserHostApi owner = this.owner;

                try {
                    ((Context) ((UrlLauncherPlugin) owner).applicationContext).sendBroadcast(new Intent("close action"));
                    // Success here carries a single null element, since the broadcast has no
                    // result to return.
                    wrapped = CollectionsKt.listOf((Object) null);
                } catch (Throwable e) {
                    if (e instanceof NoActivityException) {
                        NoActivityException error = (NoActivityException) e;
                        wrapped = CollectionsKt.listOf(new Object[]{error.code, error.message, null});
                    } else {
                        wrapped = CollectionsKt.listOf(new String[]{e.getClass().getSimpleName(), e.toString(), c0_2.d("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
                    }
                }

                reply.reply(wrapped);
                break;
            }
        }

    }

    /**
     * Handles kind 2 by reading url, allowFallback, CustomTabsOptions and BrowserOptions from
     * indices 0 to 3 and wrapping the value openUrlInApp returns. The reads sit outside the try,
     * so a short list, a wrong type or a null allowFallback throws out of the handler with no
     * reply.
     */
    private final void openInApp(Object message, BasicMessageChannel.Reply reply)
    {
        BrowserHostApi owner = this.owner;

        List args = (List)message;
        String url = (String) args.get(0);
        boolean allowFallback = (Boolean) args.get(1);
        CustomTabsOptions opts = (CustomTabsOptions) args.get(2);
        BrowserOptions browserOptions = (BrowserOptions) args.get(3);

        List wrapped;
        try {
            wrapped = CollectionsKt.listOf(((UrlLauncherPlugin) owner).openUrlInApp(url, allowFallback, opts, browserOptions));
        } catch (Throwable e) {
            if (e instanceof NoActivityException) {
                NoActivityException err = (NoActivityException)e;
                wrapped = CollectionsKt.listOf(new Object[]{err.code, err.message, null});
            } else {
                wrapped = CollectionsKt.listOf(new String[]{e.getClass().getSimpleName(), e.toString(), c0_2.d("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
            }
        }

        reply.reply(wrapped);
    }
}
