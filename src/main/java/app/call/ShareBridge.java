/*
 * A static hand-off point; ResultRunnable fills pending only while channel is null.
 */
package app.call;

import io.flutter.plugin.common.MethodChannel;
import java.util.Map;

/** Where shared files go: the share channel once Dart listens, else kept until Dart takes them. */
public final class ShareBridge {
    public static MethodChannel channel;
    public static Map pending;
}
