// Stand-in for CameraX's encoder (renamed); encoding is not rebuilt.
package encoding;

import java.util.concurrent.Executor;

public class EncoderHandle {
    public Executor executor;
}
