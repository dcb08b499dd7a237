// Stand-in for camera-camera2-pipe's Threads (renamed).
package f0;

public final class m_2 {
    public Object f;
}
