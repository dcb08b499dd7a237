package payload;

import app.media.CallMessenger;

import java.util.Map;

public final class CallPayloads {
    public static CallMessenger parseOngoing(Map args) {
        return android.support.v4.media.session.a_2.fill(new CallMessenger(), args);
    }
}
