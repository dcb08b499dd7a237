// Stand-in for Media3's RtspUdpUnsupportedTransportException (renamed).
package rtsp;

import androidx.datastore.preferences.protobuf.k;

public final class TransportMismatchException extends k {
    public TransportMismatchException(String message) {
        super(message);
    }
}
