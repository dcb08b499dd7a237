/*
 * Runs one of five callbacks chosen by kind, casting the two stored objects and the accepted value
 * to the types that branch needs. Kind 0 and the default branch detach an output from a surface
 * processor and unregister its surface from the GL renderer, after checking that the renderer is
 * initialised and that the caller is on its GL thread. Kind 1 records a recording session's first
 * audio error and completes a future. Kind 2 pushes a newly computed layout to a tracker's
 * callback. Kind 3 releases a surface together with its texture.
 */
package app.dispatch;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import video.RecordingSession;

import state.ContextBuilder;

public final class ConsumerAction implements util.ValueConsumer {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The meaning of first and second depends on kind: kind 1 expects a recording session and a
     * future completer, and kind 3 a surface and its SurfaceTexture.
     */
    public ConsumerAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MergingSurfaceProcessor processor = (MergingSurfaceProcessor) this.first;
                gl.OutputSurface output = (gl.OutputSurface) this.second;
                camera.SurfaceEvent event = (camera.SurfaceEvent) obj;
                // The output is closed even when the map no longer holds it; only the renderer
                // step depends on the removal finding a surface.
                output.close();
                Surface remove = (Surface) processor.outputSurfaces.remove(output);
                if (remove != null) {
                    gl.GlRenderer renderer = processor.renderer;
                    glutil.GlChecks.checkInitialized(renderer.initialized, true);
                    glutil.GlChecks.checkGlThread(renderer.glThread);
                    renderer.unregisterSurface(remove, true);
                    break;
                }
                break;
            case 1:
                RecordingSession recording = (RecordingSession) this.first;
                futures.FutureCompleter completer = (futures.FutureCompleter) this.second;
                Throwable error = (Throwable) obj;
                // Only the first error is kept: once audioError is set, later errors leave the
                // state, the recording and the future untouched.
                if (recording.audioError == null) {
                    if (error instanceof codec.EncoderFailure) {
                        recording.setAudioState(5);
                    } else {
                        recording.setAudioState(6);
                    }
                    recording.audioError = error;
                    recording.finishAudio(true);
                    // The future completes with null rather than with the error, so the error is
                    // seen only through audioError and the audio state.
                    completer.set(null);
                    break;
                }
                break;
            case 2:
                window.LayoutTracker tracker = (window.LayoutTracker) this.first;
                Activity activity = (Activity) this.second;
                Configuration configuration = (Configuration) obj;
                ContextBuilder layoutCallback = tracker.callback;
                // With no callback registered, the configuration change is dropped and no layout
                // is computed.
                if (layoutCallback != null) {
                    layoutCallback.onLayoutChanged(activity, tracker.computeLayout(activity));
                    break;
                }
                break;
            case 3:
                Surface surface = (Surface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                camera.SurfaceResult result = (camera.SurfaceResult) obj;
                surface.release();
                surfaceTexture.release();
                break;
            default:
                // Mirrors kind 0 for a GlSurfaceProcessor owner: close the output, remove it from
                // outputSurfaces, and unregister only if a surface was mapped.
                gl.GlSurfaceProcessor glProcessor = (gl.GlSurfaceProcessor) this.first;
                gl.OutputSurface glOutput = (gl.OutputSurface) this.second;
                camera.SurfaceEvent glEvent = (camera.SurfaceEvent) obj;
                glOutput.close();
                Surface remove2 = (Surface) glProcessor.outputSurfaces.remove(glOutput);
                if (remove2 != null) {
                    gl.GlRenderer glRenderer = glProcessor.renderer;
                    glutil.GlChecks.checkInitialized(glRenderer.initialized, true);
                    glutil.GlChecks.checkGlThread(glRenderer.glThread);
                    glRenderer.unregisterSurface(remove2, true);
                    break;
                }
                break;
        }
    }
}
