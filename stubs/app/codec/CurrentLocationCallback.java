// Stand-in for Media3's MediaCodecUtil.DecoderQueryException (renamed).
package app.codec;

public class CurrentLocationCallback extends Exception {}
