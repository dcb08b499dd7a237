// Stand-in for audioplayers' seek listener; playback callbacks are not rebuilt.
package playback;

import android.media.MediaPlayer;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public SeekCompleteListener(WrappedPlayer player) {
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }
}
