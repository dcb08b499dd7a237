// Stand-in for audioplayers' completion listener; playback callbacks are not rebuilt.
package playback;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public CompletionListener(WrappedPlayer player) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
