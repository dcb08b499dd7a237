// Stand-in for a CameraX future callback (merged class); recording is not rebuilt.
package app.callbacks;

public final class CallbackAdapter {
    public CallbackAdapter(int kind, app.recorder.EncoderSession session) {
    }

    public CallbackAdapter(int kind, di.CameraComponent camera, di.UseCaseComponent useCase) {
    }
}
