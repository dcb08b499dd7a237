// Stand-in for a CameraX encoder callback task (merged lambda); encoding is not rebuilt.
package app.encoder;

public final class CurrentLocationCallback implements Runnable {
    public CurrentLocationCallback(EncoderCallback callback, int kind) {
    }

    @Override
    public void run() {
    }
}
