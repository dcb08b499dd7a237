/*
 * Holds the audio manager and a speaker flag; applyRoute pushes both to the system.
 */
package calls;

import android.media.AudioManager;

/** The running call's audio output: speaker or earpiece. */
public final class AudioRouting {
    public final AudioManager audioManager;
    public boolean speakerOn;

    public AudioRouting(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    /**
     * Reads speakerOn when it runs, so the flag must be set first; it also switches the mode to
     * in-communication every time.
     */
    public final void applyRoute() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(speakerOn);
    }
}
