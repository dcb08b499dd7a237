/*
 * Builds a CallMessenger from the ongoing payload by filling its public fields by key.
 */
package payload;

import app.media.CallMessenger;

import java.util.Map;

public final class CallPayloads {
    public static CallMessenger parseOngoing(Map args) {
        return PayloadFields.fill(new CallMessenger(), args);
    }
}
