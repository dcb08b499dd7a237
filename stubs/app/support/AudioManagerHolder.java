// Stand-in for Media3's AudioManagerCompat holder (renamed).
package app.support;

import android.media.AudioManager;

public final class AudioManagerHolder {
    public static AudioManager audioManager;
}
