/*
 * Adds a new calls plugin and then a new URL launcher plugin to the given engine, one fresh
 * instance of each per call.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Registers the app's plugins with the engine; the host finds this class by name. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine engine) {
        engine.add(new app.call.CallsPlugin());
        engine.add(new io.flutter.plugins.urllauncher.UrlLauncherPlugin());
    }
}
