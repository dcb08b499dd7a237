// Stand-in for firebase_messaging's message store; push messaging is not rebuilt.
package app.messages;

import app.results.ResultCallback;

public final class NotificationStore {
    private static final NotificationStore INSTANCE = new NotificationStore();

    public static NotificationStore getInstance() {
        return INSTANCE;
    }

    public void put(ResultCallback message) {
    }
}
