// Stand-in for CameraX's GLUtils.InputFormat (renamed).
package glutil;

public enum TextureFormat {
    DEFAULT,
    YUV
}
