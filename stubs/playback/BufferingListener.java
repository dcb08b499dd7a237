// Stand-in for audioplayers' buffering listener; playback callbacks are not rebuilt.
package playback;

import android.media.MediaPlayer;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
}
