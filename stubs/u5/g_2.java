// Stand-in for Media3's Muxer.Factory (renamed).
package u5;

public interface g_2 {
    collect.ImmutableArrayList a(int trackType);
}
