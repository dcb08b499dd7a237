/*
 * Replaces the engine's messenger to Dart with one that records every call or event the app sends
 * in received and answers each call with a success carrying null. In the other direction, calls go
 * in through engine.handle. A waiting call polls until the reply arrives and advances the main
 * looper 5 ms each round, so replies posted later come due. await scans received for a match it
 * has not returned before and marks it taken, so each message is returned once. Reply decodes the
 * reply envelope into kind, value, code and message.
 */
package com.lorsazo.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;

/** Plays the Dart side of the engine: calls the app's channels and records what the app sends back. */
public final class Dart {
    public final MainActivity activity;
    /** Every method call or event the app sent to Dart, in order. */
    public final List<Message> received = Collections.synchronizedList(new ArrayList<>());
    private final List<Message> taken = new ArrayList<>();

    private Dart(MainActivity activity) {
        this.activity = activity;
        // Setting engine.dart routes everything the app sends to Dart through this object;
        // registering a handler on it is not expected.
        activity.engine.dart = new BinaryMessenger() {
            @Override public void send(String channel, Object message, BasicMessageChannel.Reply reply) {
                // A MethodCall is a method-channel call; anything else is taken as an
                // event-channel list whose first element is the event.
                received.add(message instanceof MethodCall call ? new Message(channel, call.method, call.arguments)
                    : new Message(channel, "event", ((List) message).get(0)));
                // Dart handles the call and returns nothing.
                if (reply != null) reply.reply(Arrays.asList((Object) null));
            }

            @Override public void setMessageHandler(String channel, BasicMessageChannel.MessageHandler handler) {
                throw new UnsupportedOperationException();
            }
        };
    }

    public static Dart start() {
        return new Dart(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Starts MainActivity with this intent, as a launch from another app would. */
    public static Dart start(android.content.Intent intent) {
        return new Dart(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A method call on a method or event channel; waits up to 10 s for the reply. */
    public Reply call(String channel, String method, Object args) {
        return new Reply(send(channel, new MethodCall(method, args)));
    }

    public Reply listen(String channel, Object args) {
        return call(channel, "listen", args);
    }

    /** A message on a basic message channel; returns the reply, waiting up to 10 s for it. */
    public Object send(String channel, Object message) {
        AtomicReference<Object[]> box = new AtomicReference<>();
        // The one-element array marks that a reply came even when the reply itself is null.
        activity.engine.handle(channel, message, reply -> box.set(new Object[] {reply}));
        // Pauses each round and fails with an AssertionError once 10 s have passed without a
        // reply.
        for (long end = System.currentTimeMillis() + 10_000; box.get() == null; pause()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no reply on " + channel);
        }
        return box.get()[0];
    }

    /** The first call or event with this channel and method not returned before, waiting up to timeoutMs. */
    public Message await(String channel, String method, long timeoutMs) {
        for (long end = System.currentTimeMillis() + timeoutMs; System.currentTimeMillis() <= end; pause()) {
            synchronized (received) {
                for (Message m : received) {
                    // taken compares by identity, because Message does not override equals, so two
                    // messages with the same content are still told apart.
                    if (m.channel.equals(channel) && m.method.equals(method) && !taken.contains(m)) {
                        taken.add(m);
                        return m;
                    }
                }
            }
        }
        return null;
    }

    // Lets 5 ms pass on the main looper's clock too, so delayed posts (timeouts, pollers) come due.
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static final class Reply {
        public final String kind;
        public final Object value;
        public final String code;
        public final String message;

        Reply(Object envelope) {
            List list = (List) envelope;
            // A null envelope is notImplemented, a one-element list [value] is success, and any
            // other list is an error read as [code, message, details], with the details as value;
            // for example [57] gives "success 57".
            kind = list == null ? "notImplemented" : list.size() == 1 ? "success" : "error";
            value = list == null ? null : list.get(list.size() == 1 ? 0 : 2);
            code = kind.equals("error") ? (String) list.get(0) : null;
            message = kind.equals("error") ? (String) list.get(1) : null;
        }

        @Override public String toString() {
            return kind.equals("success") ? "success " + show(value) : kind.equals("error") ? "error " + code + " " + message : kind;
        }
    }

    public static final class Message {
        public final String channel;
        public final String method;
        public final Object args;

        Message(String channel, String method, Object args) {
            this.channel = channel;
            this.method = method;
            this.args = args;
        }

        @Override public String toString() {
            return channel + " " + method + " " + show(args);
        }
    }

    /** A value as toString shows it, but a byte[] as the calls file's {"bytes": [...]}, cut after 32 of them. */
    public static String show(Object value) {
        if (value instanceof byte[] bytes) {
            StringJoiner shown = new StringJoiner(", ", "{\"bytes\": [", "]}");
            // Masking with 0xff shows bytes as unsigned, so -1 prints as 255.
            for (int i = 0; i < Math.min(bytes.length, 32); i++) shown.add(String.valueOf(bytes[i] & 0xff));
            // A 40-byte array shows its first 32 values, then "... 40 bytes in all".
            if (bytes.length > 32) shown.add("... " + bytes.length + " bytes in all");
            return shown.toString();
        }
        if (value instanceof Map<?, ?> map) {
            StringJoiner shown = new StringJoiner(", ", "{", "}");
            map.forEach((key, item) -> shown.add(key + "=" + show(item)));
            return shown.toString();
        }
        if (value instanceof List<?> list) {
            StringJoiner shown = new StringJoiner(", ", "[", "]");
            list.forEach(item -> shown.add(show(item)));
            return shown.toString();
        }
        return String.valueOf(value);
    }
}
