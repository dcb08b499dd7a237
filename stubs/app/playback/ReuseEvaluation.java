// Stand-in for Media3's DecoderReuseEvaluation (renamed).
package app.playback;

public interface ReuseEvaluation {
}
