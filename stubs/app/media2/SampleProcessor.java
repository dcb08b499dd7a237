// Stand-in for Media3's SampleExporter; the transcoding engine is not rebuilt.
package app.media2;

import androidx.media3.transformer.EditedMediaItem;


public abstract class SampleProcessor {
    public SampleProcessor(media.TrackFormat format, a1_2 muxer) {
    }

    public abstract SampleInput getInput(EditedMediaItem item, media.TrackFormat format, int index) throws ExportError;

    public abstract buffer.OutputBuffer getOutputBuffer() throws ExportError;

    public abstract media.TrackFormat getOutputFormat() throws ExportError;

    public abstract boolean isEnded();

    public abstract void release();

    public abstract void releaseOutputBuffer() throws ExportError;
}
