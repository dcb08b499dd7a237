// Stand-in for sqflite's worker thread interface merged with CameraX's Muxer.start.
package pool;

import muxer.MuxerException;

public interface ThreadController {
    void start() throws MuxerException;

    void quitThread();
}
