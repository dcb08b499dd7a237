// Stand-in for audioplayers' WrappedPlayer.
package playback;

import android.content.Context;

public final class WrappedPlayer {
    public audio.AudioContext audioContext;
    public float rate = 1f;
    public Owner owner;

    public static final class Owner {
        public Context context;
    }
}
