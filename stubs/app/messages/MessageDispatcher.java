// Stand-in for firebase_messaging's RemoteMessageLiveData; push messaging is not rebuilt.
package app.messages;

import app.results.ResultCallback;

public final class MessageDispatcher {
    public static MessageDispatcher instance;

    public void dispatch(ResultCallback message) {
    }
}
