// Stand-in for Media3's AudioMixer.Factory (renamed).
package h3;

public interface g0_2 {
}
