// Stand-in for CameraX's VideoProfileProxy (renamed).
package app.surface;

public interface EncoderProfile {
}
