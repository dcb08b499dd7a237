// Stand-in for Media3's RtspMessageChannel sender (renamed): writes each message's lines to the stream.
package rtsp;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.tasks.DispatchRunnable;

public class MessageSender {
    public OutputStream outputStream;

    public void send(List lines) {
        byte[] message = String.join("\r\n", lines).getBytes(StandardCharsets.UTF_8);
        new DispatchRunnable(this, message, lines).run();
    }
}
