// Stand-in for Media3 Transformer's FallbackListener (renamed); the transcoding engine is not rebuilt.
package sc;

public interface c_2 {
}
