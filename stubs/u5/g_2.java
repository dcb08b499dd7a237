// Stand-in for Media3's Muxer.Factory (renamed).
package u5;

public interface g_2 {
    z9.j1_2 a(int trackType);
}
