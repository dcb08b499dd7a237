// Stand-in for CameraX's EncodeException (renamed).
package codec;

public class EncoderFailure extends Exception {}
