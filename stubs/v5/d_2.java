// Stand-in for Media3's AssetLoader.Factory (renamed).
package v5;

public interface d_2 {
}
