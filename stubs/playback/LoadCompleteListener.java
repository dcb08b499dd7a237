// Stand-in for audioplayers' SoundPool load listener; playback callbacks are not rebuilt.
package playback;

import android.media.SoundPool;

public final class LoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    public LoadCompleteListener(app.media2.MediaPlayerWrapper manager, SoundPoolHolder holder) {
    }

    @Override
    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
    }
}
