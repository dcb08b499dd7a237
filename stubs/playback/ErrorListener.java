// Stand-in for audioplayers' error listener; playback callbacks are not rebuilt.
package playback;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public ErrorListener(WrappedPlayer player) {
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
