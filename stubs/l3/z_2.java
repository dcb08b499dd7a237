// Stand-in for Media3's VideoFrameProcessor.Factory (renamed).
package l3;

public interface z_2 {
}
