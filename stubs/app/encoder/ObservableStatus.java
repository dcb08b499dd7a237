// Stand-in for CameraX's observable encoder state (renamed).
package app.encoder;

import app.capture.EncoderState;
import java.util.HashMap;
import java.util.Map;

public final class ObservableStatus {
    public final Map observers = new HashMap();
    public EncoderState currentState;
}
