// Stand-in for the url_launcher plugin (plugin and launcher merged): the same channels and launches, no in-app WebView.
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.platform.BrowserCallHandler;
import app.platform.BrowserHostApi;
import app.platform.BrowserOptions;
import app.platform.CustomTabsOptions;
import app.platform.NoActivityException;
import app.platform.PlatformMethodHandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.Map;

public final class UrlLauncherPlugin implements FlutterPlugin, BrowserHostApi, Application.ActivityLifecycleCallbacks {
    static final String[] METHODS = {"canLaunchUrl", "launchUrl", "openUrlInApp", "supportsCustomTabs", "closeWebView"};

    // Application context; intent resolver (only its context is read); the started activity or null.
    public Object applicationContext;
    public Object intentResolver;
    public Object activity;

    @Override public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        applicationContext = binding.getApplicationContext();
        intentResolver = new PlatformMethodHandler(binding.getApplicationContext(), 0);
        // The host has no activity binding: the plugin follows the started activity itself.
        ((Application) binding.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        for (int kind = 0; kind < METHODS.length; kind++) {
            binding.getBinaryMessenger().setMessageHandler("dev.flutter.pigeon.url_launcher_android.UrlLauncherApi." + METHODS[kind],
                    new BrowserCallHandler(this, kind));
        }
    }

    @Override public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        ((Application) binding.getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
        for (String method : METHODS) {
            binding.getBinaryMessenger().setMessageHandler("dev.flutter.pigeon.url_launcher_android.UrlLauncherApi." + method, null);
        }
    }

    public static Bundle extractBundle(Map headers) {
        Bundle bundle = new Bundle();
        for (Object key : headers.keySet()) bundle.putString((String) key, (String) headers.get(key));
        return bundle;
    }

    // Opens the URL in a browser, as a custom tab when allowed; false when nothing handles it.
    public boolean openUrlInApp(String url, boolean allowCustomTab, CustomTabsOptions options, BrowserOptions browserOptions) {
        if (activity == null) throw new NoActivityException();
        // Without a custom tab this still opens an outside browser, whereas url_launcher shows its
        // own WebView activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .putExtra("com.android.browser.headers", extractBundle(options.headers));
        if (allowCustomTab) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY",
                    browserOptions.showTitle ? 1 : 0);
        }
        try {
            ((Activity) activity).startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override public void onActivityStarted(Activity activity) { this.activity = activity; }

    @Override public void onActivityDestroyed(Activity activity) { if (this.activity == activity) this.activity = null; }

    @Override public void onActivityCreated(Activity activity, Bundle state) {}

    @Override public void onActivityResumed(Activity activity) {}

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivityStopped(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
}
