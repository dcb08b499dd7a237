package app.call;

import java.util.Map;

/** Where shared files go: the share channel once Dart listens, else kept until Dart takes them. */
public final class ShareBridge {
    public static tc.r_2 channel;
    public static Map pending;
}
