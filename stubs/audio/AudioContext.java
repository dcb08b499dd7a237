// Stand-in for audioplayers' AudioContextAndroid.
package audio;

import android.media.AudioAttributes;

public final class AudioContext {
    public boolean stayAwake;

    /**
     * Builds default attributes, whereas audioplayers' AudioContextAndroid sets the usage and
     * content type from its fields.
     */
    public AudioAttributes toAttributes() {
        return new AudioAttributes.Builder().build();
    }
}
