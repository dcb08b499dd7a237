// Stand-in for audioplayers' Player interface.
package playback;

public interface PlayerBackend {
    void pause();

    void prepare();

    void setLooping(boolean looping);

    void seekTo(int position);

    Integer getDuration();

    void setVolume(float left, float right);

    void setSource(source.AudioSource source);

    boolean isLiveStream();

    void setRate(float rate);

    Integer getCurrentPosition();

    void updateContext(audio.AudioContext context);

    void release();

    void reset();

    void start();

    void stop();
}
