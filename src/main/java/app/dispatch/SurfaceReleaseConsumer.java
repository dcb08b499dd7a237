/*
 * Releases camera input surfaces after the camera reports a result for them, in one of two modes
 * fixed by the constructor used. Mode 0 tears down a merging processor's input texture and lets
 * the processor release itself once no inputs remain. Mode 1 releases a surface and reports
 * unusable result codes to a plugin dispatcher as error text.
 */
package app.dispatch;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import transform.SurfaceSource;

import plugin.SurfaceHandle;

public final class SurfaceReleaseConsumer implements util.ValueConsumer {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Surface surface;

    /**
     * Sets mode 0; the second constructor sets mode 1 with a surface source and a plugin handle.
     */
    public SurfaceReleaseConsumer(MergingSurfaceProcessor owner, SurfaceTexture target, Surface surface) {
        this.kind = 0;
        this.owner = owner;
        this.target = target;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MergingSurfaceProcessor processor = (MergingSurfaceProcessor) this.owner;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.target;
                camera.SurfaceResult result = (camera.SurfaceResult) obj;
                // The frame listener is cleared before release, so no frame callback reaches a
                // texture that is being freed.
                surfaceTexture.setOnFrameAvailableListener(null);
                surfaceTexture.release();
                surface.release();
                // pendingInputs counts the inputs that are still alive; decrementing it before
                // releaseIfDone lets the release of the last input trigger the processor's own
                // cleanup.
                processor.pendingInputs--;
                processor.releaseIfDone();
                break;
            default:
                SurfaceSource source = (SurfaceSource) this.owner;
                SurfaceHandle handle = (SurfaceHandle) this.target;
                camera.SurfaceResult result2 = (camera.SurfaceResult) obj;
                surface.release();
                int i = result2.code;
                // Codes 0, 1, 3 and 4 end quietly. Code 2 gets a specific message, and any other
                // code a generic one: code 7 posts "7: Attempt to provide a surface resulted with
                // unrecognizable code."
                if (i != 0 && i != 1 && i != 3 && i != 4) {
                    String str = i + ": Attempt to provide a surface resulted with unrecognizable code.";
                    if (i == 2) {
                        str = i + ": Provided surface could not be used by the camera.";
                    }
                    handle.entry.dispatcher.post(new plugin.PluginTask(2, handle, str));
                    break;
                }
                break;
        }
    }

    public SurfaceReleaseConsumer(SurfaceSource owner, Surface surface, SurfaceHandle target) {
        this.kind = 1;
        this.owner = owner;
        this.surface = surface;
        this.target = target;
    }
}
