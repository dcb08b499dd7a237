// Stand-in for CameraX's EncoderImpl input (renamed).
package app.encoder;

public final class EncoderInput {
    public EncoderImpl encoder;
}
