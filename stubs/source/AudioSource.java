// Stand-in for audioplayers' Source.
package source;

import android.media.MediaPlayer;

public interface AudioSource {
    void applyTo(MediaPlayer player);
}
