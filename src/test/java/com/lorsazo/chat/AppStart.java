/*
 * Runs the app as a scripted session in which each JSON line of the calls file is one step,
 * converted to Java values by toJava. After every line, printReceived starts the services the app
 * asked for, shows new notifications, prints each message the app sent to Dart once, and prints
 * replies that arrived late. Static state is shared across these steps. LATE and PENDING track
 * calls sent without waiting, and NOTIFIED keeps a notification from printing twice. At the end
 * letRun keeps the app running for up to 10 s while such replies are still due.
 */
package com.lorsazo.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BatteryManager;

import io.flutter.plugin.common.MethodCall;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The start: mvn -q test -Dtest=AppStart [-Dcalls=FILE]. Starts MainActivity, sends each line of FILE to
 * its channel as Dart would and prints the replies and what the app sends to Dart; without a file it
 * prints the registered channels.
 */
@RunWith(RobolectricTestRunner.class)
public final class AppStart {
    @Test
    public void start() throws Exception {
        // The emulated device reports a battery level, as a phone does.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BatteryManager.class))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        Dart dart = Dart.start();
        String calls = System.getProperty("calls");
        if (calls == null) {
            // The TreeSet sorts the channel names, so the listing comes out in the same order each
            // run.
            for (String channel : new TreeSet<>(dart.activity.engine.handlers.keySet())) System.out.println(channel);
            return;
        }
        // Index into dart.received of the next message to print; it is passed through every step
        // so each message prints exactly once.
        int printed = 0;
        for (String line : Files.readAllLines(Paths.get(calls))) {
            if (line.isBlank()) continue;
            JSONObject json = new JSONObject(line);
            String channel = json.optString("channel");
            System.out.println("> " + line);
            // A line is handled by the first of these keys it has: wait, frame, listen, message,
            // async, and otherwise a method call; a line with several of these keys only does the
            // first.
            if (json.has("wait")) {
                // "wait" lets the looper and the clock run for that many milliseconds, whether or
                // not replies are pending.
                printed = letRun(dart, printed, json.getLong("wait"), false);
            } else if (json.has("frame")) {
                // The emulated device's decoder finds a 4 x 4 first frame in the video at this path.
                ShadowMediaMetadataRetriever.addFrame(json.getString("frame"), 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
            } else if (json.has("listen")) {
                System.out.println(dart.listen(json.getString("listen"), null));
            } else if (json.has("message")) {
                // "message" lines go to a basic message channel rather than as a method call.
                System.out.println("reply " + Dart.show(dart.send(channel, toJava(json.get("message")))));
            } else if (json.optBoolean("async")) {
                // Sent without waiting, as Dart does: the reply is printed when it comes.
                String method = json.getString("method");
                // Counted before handle is called, since the reply callback may run, and
                // decrement, straight away.
                PENDING.incrementAndGet();
                dart.activity.engine.handle(channel, new MethodCall(method, toJava(json.opt("args"))), reply -> {
                    LATE.add(channel + " " + method + " " + new Dart.Reply(reply));
                    PENDING.decrementAndGet();
                });
            } else {
                System.out.println(dart.call(channel, json.getString("method"), toJava(json.opt("args"))));
            }
            printed = printReceived(dart, printed);
        }
        // A short pause, then up to 10 s more that ends as soon as PENDING reaches 0.
        Thread.sleep(200);
        printReceived(dart, letRun(dart, printed, 10_000, true));
    }

    // Lets the app run for millis (or, whilePending, only while replies to lines sent without waiting are to come).
    static int letRun(Dart dart, int printed, long millis, boolean whilePending) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end && (!whilePending || PENDING.get() > 0); ) {
            printed = printReceived(dart, printed);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return printed;
    }

    /**
     * Runs the main looper first, so posted work has happened before anything is reported.
     */
    static int printReceived(Dart dart, int printed) {
        Dart.idle();
        // Plays Android's part: runs the services the app started and shows what it posted.
        var app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            System.out.println("! service " + intent.getComponent().getShortClassName() + " " + intent.getAction());
            try {
                // Creates the service and delivers one start with flags 0 and startId 1.
                Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
                    .create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            // Idles after each service, so what it posts is seen before the next one starts.
            Dart.idle();
        }
        var notifications = shadowOf(app.getSystemService(NotificationManager.class));
        for (var posted : notifications.getActiveNotifications()) {
            String shown = posted.getId() + " " + posted.getNotification().extras.get(Notification.EXTRA_TITLE);
            // NOTIFIED keys on id plus title, so a notification prints again only when its title
            // changes.
            if (NOTIFIED.add(shown)) System.out.println("! notification " + shown);
        }
        while (printed < dart.received.size()) System.out.println("< " + dart.received.get(printed++));
        for (String reply; (reply = LATE.poll()) != null; ) System.out.println("reply to " + reply);
        return printed;
    }

    static final java.util.Set<String> NOTIFIED = new java.util.HashSet<>();
    // Replies to lines sent without waiting, and how many are still to come.
    static final java.util.Queue<String> LATE = new java.util.concurrent.ConcurrentLinkedQueue<>();
    static final java.util.concurrent.atomic.AtomicInteger PENDING = new java.util.concurrent.atomic.AtomicInteger();

    /**
     * Turns org.json values from the calls file into what the Flutter codec would deliver. The two
     * special objects are checked first. Other objects become LinkedHashMaps that keep the file's
     * key order, arrays become lists, JSONObject.NULL becomes null, and anything else passes
     * through unchanged.
     */
    static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject object && object.length() == 1 && object.optJSONArray("bytes") != null) {
            // {"bytes": [1, 2]} stands for Dart's Uint8List (a byte[] here).
            JSONArray array = object.getJSONArray("bytes");
            byte[] bytes = new byte[array.length()];
            // Each int is cast to byte, so 255 is stored as -1.
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) array.getInt(i);
            return bytes;
        }
        if (json instanceof JSONObject object && object.has("new")) {
            // {"new": "app.platform.BrowserOptions", "args": [true]} stands for an object of a class that a
            // Pigeon codec sends (url_launcher's option objects): made by its constructor with these arguments.
            Object[] args = ((List<?>) toJava(object.optJSONArray("args") != null ? object.get("args") : new JSONArray())).toArray();
            // The first public constructor with the right parameter count is called, and the
            // argument types are not checked, so of several overloads with that count the one
            // getConstructors lists first wins.
            for (var constructor : Class.forName(object.getString("new")).getConstructors()) {
                if (constructor.getParameterCount() == args.length) return constructor.newInstance(args);
            }
            throw new IllegalArgumentException("no constructor of " + args.length + " arguments: " + object);
        }
        if (json instanceof JSONObject object) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray array) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(toJava(array.get(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
