// Stand-in for audioplayers' prepared listener; playback callbacks are not rebuilt.
package playback;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public PreparedListener(WrappedPlayer player) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }
}
