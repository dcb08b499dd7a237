/*
 * Runs the video side of an export: input frames are fed into a frame-processing graph, whose
 * output goes to an encoder pipeline, and the muxer side then pulls encoded samples through
 * getOutputFormat, getOutputBuffer and releaseOutputBuffer. The constructor picks the encoder's
 * colour from the input, maps HDR transfers to SDR, and builds either a compositor or an effect
 * graph. The frame input counts frames still in flight under its lock; each released output buffer
 * takes one off that count. The timestamp fields and the end flag are shared between
 * getOutputBuffer and releaseOutputBuffer so the last frames get a usable timestamp.
 */
package app.media2;

import android.content.Context;
import android.media.MediaCodec;
import android.media.metrics.LogSessionId;

import java.util.List;
import java.util.Objects;

import androidx.media3.transformer.EditedMediaItem;


public final class VideoRenderer extends SampleProcessor {
    public final EncoderPipeline codecAdapter;
    public boolean endOfStream;
    public long lastOutputTimeUs;
    public final buffer.OutputBuffer outputBuffer;
    public volatile long pendingTimeUs;
    public final FrameInput videoFrameProcessor;

    /**
     * Sets up the encoder before the frame processor, because the processing colour depends on the
     * encoder's HDR mode. A processing failure during setup is rethrown as an export error with
     * code 5001.
     */
    public VideoRenderer(Context context, media.TrackFormat inputFormat, EncoderFactory encoderFactory, media.FrameEffects frameEffects, List effects, media.ProcessorConfig processorConfig, EncoderSelector encoderSelector, a1_2 muxerWrapper, debug.PreviewProvider previewProvider, reporting.Fallback fallback, media.ExecutorHolder executor, long offsetUs, boolean multiInput, collect.ImmutableList allowedMimeTypes, int inputCount, LogSessionId logSessionId) throws ExportError {
        super(inputFormat, muxerWrapper);
        boolean singleInput = inputCount < 1;
        // Both timestamps start at the sentinel, which means not yet known.
        this.pendingTimeUs = -9223372036854775807L;
        this.lastOutputTimeUs = -9223372036854775807L;
        media.ColorSpec colorSpec = inputFormat.colorInfo;
        colorSpec.getClass();
        media.ColorSpec outputColor;
        // Input in the image/jpeg_r type with transfer 2 gets a fixed output colour; otherwise
        // transfers 2 and 10 become SDR and any other colour passes through unchanged.
        if (Objects.equals(inputFormat.sampleMimeType, "image/jpeg_r") && colorSpec.transfer == 2) {
            outputColor = new media.ColorSpec(6, 1, 7, null, -1, -1);
        } else {
            int transfer = colorSpec.transfer;
            if (transfer != 2 && transfer != 10) {
                outputColor = colorSpec;
            } else {
                outputColor = media.ColorSpec.SDR;
            }
        }
        media.TrackFormatBuilder builder = inputFormat.buildUpon();
        builder.colorInfo = outputColor;
        media.TrackFormat encoderFormat = new media.TrackFormat(builder);
        collect.ImmutableArrayList supportedTypes = muxerWrapper.muxerFactory.a(2);
        this.codecAdapter = new EncoderPipeline(encoderSelector, encoderFormat, allowedMimeTypes, supportedTypes, encoderFactory, fallback, logSessionId);
        this.outputBuffer = new buffer.OutputBuffer(0);
        // Frames are processed in SDR when the encoder's HDR mode is 2 and the input is HDR;
        // otherwise processing uses the chosen output colour.
        media.ColorSpec processingColor = (this.codecAdapter.hdrMode == 2 && media.ColorSpec.isHdr(colorSpec)) ? media.ColorSpec.SDR : outputColor;
        try {
            // Multiple inputs use a compositor, while a single input uses an effect graph.
            media.FrameProcessorFactory processorFactory = multiInput ? new compositor.CompositorFactory(processorConfig) : new effect.EffectGraphFactory(processorConfig);
            this.videoFrameProcessor = new FrameInput(this, context, processorFactory, processingColor, executor, frameEffects, effects, previewProvider, offsetUs, inputCount, singleInput);
            this.videoFrameProcessor.graph.initialize();
            return;
        } catch (media.FrameProcessingException e) {
            throw new ExportError("Video frame processing error", e, 5001, 0);
        }
    }

    /**
     * Registers the input index with the graph before returning a sample input bound to that
     * index.
     */
    @Override
    public final SampleInput getInput(EditedMediaItem item, media.TrackFormat format, int index) throws ExportError {
        try {
            FrameInput input = this.videoFrameProcessor;
            media.FrameGraph graph = input.graph;
            graph.registerInput(index);
            return new FrameSampleInput(graph, index, input.frameInfo);
        } catch (media.FrameProcessingException e) {
            throw new ExportError("Video frame processing error", e, 5001, 0);
        }
    }

    /**
     * Returns null when no codec exists yet or no encoded data is ready.
     */
    @Override
    public final buffer.OutputBuffer getOutputBuffer() throws ExportError {
        CodecWrapper codec = this.codecAdapter.codec;
        MediaCodec.BufferInfo info = null;
        this.outputBuffer.data = codec != null ? this.codecAdapter.codec.getOutputData() : null;
        if (this.outputBuffer.data == null) {
            return null;
        }
        if (this.codecAdapter.codec != null) {
            CodecWrapper outputCodec = this.codecAdapter.codec;
            if (outputCodec.maybeDequeueOutput(false)) {
                info = outputCodec.bufferInfo;
            }
        }
        // Throws if data was present but no buffer info could be dequeued.
        info.getClass();
        // A zero timestamp on the last frames is replaced by the pending one.
        if (info.presentationTimeUs == 0L && this.videoFrameProcessor.graph.isInputEnded() == this.endOfStream && this.pendingTimeUs != -9223372036854775807L && info.size > 0) {
            info.presentationTimeUs = this.pendingTimeUs;
        }
        this.outputBuffer.timeUs = info.presentationTimeUs;
        this.outputBuffer.flags = info.flags;
        // Recorded so that releaseOutputBuffer can tell when a buffer stamped 0 was handed out.
        this.lastOutputTimeUs = this.outputBuffer.timeUs;
        return this.outputBuffer;
    }

    /**
     * Dequeues once so the codec's output format can become known, and returns null until a codec
     * exists. A nonzero encoder rotation, such as 90, is written into a rebuilt format.
     */
    @Override
    public final media.TrackFormat getOutputFormat() throws ExportError {
        if (this.codecAdapter.codec == null) {
            return null;
        }
        CodecWrapper codec = this.codecAdapter.codec;
        codec.maybeDequeueOutput(false);
        media.TrackFormat outputFormat = codec.outputFormat;
        if (outputFormat == null || this.codecAdapter.outputRotation == 0) {
            return outputFormat;
        }
        media.TrackFormatBuilder builder = outputFormat.buildUpon();
        builder.rotationDegrees = this.codecAdapter.outputRotation;
        return new media.TrackFormat(builder);
    }

    /**
     * Finished when the encoder reports its end. Otherwise a passthrough input never counts as
     * ended, and a normal input counts as ended once no frames are in flight and the tracker has
     * recorded a timestamp.
     */
    @Override
    public final boolean isEnded() {
        if (this.codecAdapter.codec != null && this.codecAdapter.codec.isEnded()) {
            return true;
        }
        FrameInput input = this.videoFrameProcessor;
        if (input.passthrough) {
            return false;
        }
        boolean hasTimestamp = input.tracker.lastTimeUs != -9223372036854775807L;
        synchronized (input.lock) {
            return input.pendingInputCount == 0 && hasTimestamp;
        }
    }

    /**
     * Releases the frame graph first, then the codec if one was created, and marks the encoder
     * pipeline released.
     */
    @Override
    public final void release() {
        this.videoFrameProcessor.graph.release();
        if (this.codecAdapter.codec != null) {
            this.codecAdapter.codec.release();
        }
        this.codecAdapter.released = true;
    }

    /**
     * Releasing a buffer stamped 0 sets the end flag used by getOutputBuffer's timestamp repair.
     */
    @Override
    public final void releaseOutputBuffer() throws ExportError {
        if (this.lastOutputTimeUs == 0L) {
            this.endOfStream = true;
        }
        if (this.codecAdapter.codec != null) {
            this.codecAdapter.codec.releaseOutputBuffer();
        }
        FrameInput input = this.videoFrameProcessor;
        if (input.passthrough) {
            return;
        }
        synchronized (input.lock) {
            // One frame in flight is removed per released buffer; releasing with none in flight
            // fails the state check.
            check.Checks.checkState(input.pendingInputCount > 0);
            input.pendingInputCount--;
        }
        // Called outside the lock, after the count has dropped, so the input can signal its end
        // once nothing is left in flight.
        input.maybeSignalEnd();
    }
}
