// Stand-in for audioplayers' SoundPoolWrapper.
package playback;

import android.media.SoundPool;

public final class SoundPoolHolder {
    public final SoundPool soundPool;

    public SoundPoolHolder(SoundPool soundPool) {
        this.soundPool = soundPool;
    }
}
