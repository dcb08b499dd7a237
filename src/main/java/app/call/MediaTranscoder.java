/*
 * Inspects and transcodes local video files with the Media3 Transformer. readVideoInfo finds the
 * first video track's MIME type with MediaExtractor, then reads size, rotation, bitrate and
 * duration with MediaMetadataRetriever. transcode sets up a Transformer for AVC video and AAC
 * audio at the requested bitrate. It turns the optional clip ranges into contiguous segments and
 * builds one EditedMediaItem per segment through buildMediaItem. The export starts only when the
 * calling thread's looper is the one stored in the transformer. A TranscodeListener built from
 * onProgress and the output path is handed to the builder before the Transformer is created.
 */
package app.call;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import app.compat.ThrowHelper;

import j0.o1_2;

import java.io.File;
import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.media2.a1_2;

import collect.ImmutableArrayList;
import collect.ImmutableList;
import collect.ListBuilder;
import z9.s1_2;
import z9.w1_2;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.VideoCompositorSettings;
import androidx.media3.common.VideoFrameProcessor;
import androidx.media3.common.audio.SpeedChangingAudioProcessor;
import androidx.media3.common.audio.SpeedProvider;
import androidx.media3.common.util.Clock;
import androidx.media3.effect.Presentation;
import androidx.media3.effect.ScaleAndRotateTransformation;
import androidx.media3.effect.TimestampAdjustment;
import androidx.media3.muxer.Muxer;
import androidx.media3.transformer.Composition;
import androidx.media3.transformer.DefaultEncoderFactory;
import androidx.media3.transformer.DefaultMuxer;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.EditedMediaItemSequence;
import androidx.media3.transformer.Effects;
import androidx.media3.transformer.FallbackListener;
import androidx.media3.transformer.TransformationRequest;
import androidx.media3.transformer.Transformer;
import androidx.media3.transformer.VideoEncoderSettings;


/**
 * Transcodes a local video file to H.264/AVC video with AAC audio and reads basic
 * metadata of video files.
 */
public abstract class MediaTranscoder {

    public static final HashMap cache = new HashMap<>();

    /**
     * Reads codec, size, rotation, bitrate, duration and file size of a video file.
     *
     * @return the metadata, or null when the file has no video track or no width/height
     */
    public static Map readVideoInfo(String path) throws IOException {
        // The extractor is only used to find a video track's MIME type; the finally releases it
        // even when setDataSource throws, and that IOException then propagates to the caller.
        MediaExtractor extractor = new MediaExtractor();
        String mime = null;
        try {
            extractor.setDataSource(path);
            int trackCount = extractor.getTrackCount();
            int index = 0;
            while (true) {
                if (index >= trackCount) {
                    break;
                }
                MediaFormat trackFormat = extractor.getTrackFormat(index);
                String trackMime = trackFormat.getString("mime");
                // Tracks are scanned in index order and the loop stops at the first match, so
                // tracks [audio/mp4a-latm, video/avc] yield video/avc; the prefix test is
                // case-sensitive because ignoreCase is false.
                if (trackMime != null && StringsKt.startsWith(trackMime, "video/", false)) {
                    mime = trackMime;
                    break;
                }
                index++;
            }
        } finally {
            extractor.release();
        }
        // No video track, including a file with zero tracks, means no metadata at all, and the
        // retriever is never opened.
        if (mime == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // Width and height are mandatory: a missing key or a value that does not parse as a
            // long returns null, and the finally still releases the retriever.
            Long widthL = widthStr != null ? StringsKt.toLongOrNull(widthStr) : null;
            if (widthL == null) {
                return null;
            }
            long width = widthL;
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            Long heightL = heightStr != null ? StringsKt.toLongOrNull(heightStr) : null;
            if (heightL == null) {
                return null;
            }
            long height = heightL;

            // Width and height are narrowed to int with a plain cast before going into the map.
            Integer widthI = (int) width;
            Integer heightI = (int) height;
            String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            Long rotationL = rotationStr != null ? StringsKt.toLongOrNull(rotationStr) : null;
            // Rotation and bitrate fall back to 0 when absent or unparsable, unlike width and
            // height, which abort the read; a bitrate string of "abc" gives bitrate 0.
            Integer rotationI = rotationL != null ? (int) (long) rotationL : 0;

            String bitrateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            Long bitrateL = bitrateStr != null ? StringsKt.toLongOrNull(bitrateStr) : null;
            Integer bitrateI = bitrateL != null ? (int) (long) bitrateL : 0;

            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Long durationL = durationStr != null ? StringsKt.toLongOrNull(durationStr) : null;
            // Duration stays a long in milliseconds and defaults to 0L when missing or unparsable.
            long durationMs = durationL != null ? durationL : 0L;

            // File.length gives 0 when the length cannot be read, so size can be 0 even after the
            // retriever succeeded.
            long fileSize = new File(path).length();

            Pair pair = new Pair("codec", mime);
            Pair pair_w = new Pair("width", widthI);
            Pair pair_h = new Pair("height", heightI);
            Pair pair_rot = new Pair("rotation", rotationI);
            Pair pair_bitrate = new Pair("bitrate", bitrateI);
            Pair pair_duration = new Pair("durationMs", durationMs);
            Pair pair_size = new Pair("size", fileSize);

            Pair[] pairs = new Pair[]{
                    pair, pair_w, pair_h, pair_rot, pair_bitrate, pair_duration, pair_size
            };
            // The result holds codec as a String; width, height, rotation and bitrate as Integer;
            // and durationMs and size as Long.
            return MapsKt.mapOf(pairs);
        } finally {
            // Release failures are swallowed, so they neither replace the returned map nor hide an
            // exception thrown inside the try.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Starts transcoding a video file to H.264/AVC video with AAC audio at the target size.
     *
     * <p>When clip ranges are given, the video is split into clipped and unclipped segments,
     * each built as its own media item.
     *
     * @param context         Application context.
     * @param inputPath       Source file path.
     * @param outputPath      Destination file path.
     * @param targetWidth     Target width.
     * @param targetHeight    Target height.
     * @param bitrate         Target video bitrate.
     * @param optimiseMemory  Layout flag passed on with the target size.
     * @param clipRangesMs    Pairs of (clipStartMs, clipEndMs).
     * @return The started transformer.
     */
    public static Transformer transcode(Context context, String inputPath, String outputPath,
            int targetWidth, int targetHeight, int bitrate, boolean optimiseMemory, ArrayList clipRangesMs,
            Function1 onProgress) {
        // Missing parent folders of the output are created first; the boolean from mkdirs is
        // ignored, so an already existing folder is fine.
        File output = new File(outputPath);
        File parentDir = output.getParentFile();
        if (parentDir != null) {
            parentDir.mkdirs();
        }

        // Transformer builder
        Transformer.Builder builder = new Transformer.Builder(context);

        String videoMimeType = MimeTypes.normalizeMimeType("video/avc");
        f0.h_2.l(
                MimeTypes.isVideo(videoMimeType),
                "Not a video MIME type: %s",
                videoMimeType
        );
        builder.c = videoMimeType;

        String audioMimeType = MimeTypes.normalizeMimeType("audio/mp4a-latm");
        f0.h_2.l(
                MimeTypes.isAudio(audioMimeType),
                "Not an audio MIME type: %s",
                audioMimeType
        );
        builder.b = audioMimeType;

        // Encoder factory settings
        DefaultEncoderFactory.Builder encoderBuilder = new DefaultEncoderFactory.Builder(context);
        // The caller's bitrate is the first argument; the remaining arguments are fixed constants,
        // so bitrate is the only encoder setting that varies per call.
        VideoEncoderSettings videoEncoderSettings = new VideoEncoderSettings(
                bitrate,
                1,
                -1,
                -1,
                1.0f,
                -1,
                -1,
                -1L,
                -1,
                -1,
                -1
        );
        encoderBuilder.v = videoEncoderSettings;
        encoderBuilder.s = true;
        builder.l = new DefaultEncoderFactory(encoderBuilder);

        // Add listener
        TranscodeListener listener = new TranscodeListener(onProgress, outputPath);
        builder.i.a(listener);

        // Format builder
        TransformationRequest.Builder fb;
        // When the builder already holds a request, it is the starting point; otherwise a fresh
        // request builder is used. Either way, the two MIME strings stored above are applied only
        // when non-null, and the built request is written back before the checks below read it.
        TransformationRequest format = builder.d;
        if (format == null) {
            fb = new TransformationRequest.Builder(0);
            fb.a = -1;
        } else {
            fb = format.a();
        }
        String audioMime = builder.b;
        if (audioMime != null) {
            fb.i(audioMime);
        }
        String videoMime = builder.c;
        if (videoMime != null) {
            fb.j(videoMime);
        }
        TransformationRequest format_1 = fb.b();
        builder.d = format_1;

        // Verify the audio sample MIME type
        String audioSampleMime = format_1.b;
        // Each sample MIME type of the request is checked against what codecSupport reports for
        // that MIME type's track type; the check message names the rejected type.
        DefaultMuxer.Factory codecSupport = builder.m;
        if (audioSampleMime != null) {
            int trackType = MimeTypes.getTrackType(audioSampleMime);
            f0.h_2.v(
                    codecSupport.a.a(trackType).contains(audioSampleMime),
                    "Unsupported sample MIME type %s",
                    audioSampleMime
            );
        }

        // Verify the video sample MIME type
        String videoSampleMime = builder.d.c;
        if (videoSampleMime != null) {
            int trackType = MimeTypes.getTrackType(videoSampleMime);
            f0.h_2.v(
                    codecSupport.a.a(trackType).contains(videoSampleMime),
                    "Unsupported sample MIME type %s",
                    videoSampleMime
            );
        }

        StringBuilder sb = new StringBuilder("Muxer.Factory ");
        sb.append(codecSupport);

        TransformationRequest format_2 = builder.d;
        DefaultEncoderFactory encoderFactory = builder.l;
        h3.g0_2 audioOutput = builder.p;
        Clock clock = builder.q;
        Context appContext = builder.a;
        ImmutableArrayList processors = builder.e;
        boolean enableFallback = builder.f;
        long resolutionTimeoutMs = builder.g;
        int maxSequenceDurationUs = builder.h;
        h3.q_2 listeners = builder.i;
        v5.d_2 muxerFactory = builder.j;
        VideoFrameProcessor.Factory encoder = builder.k_2;
        Looper looper = builder.n;
        DebugViewProvider mediaSourceLoader = builder.o;

        // The Transformer is assembled from the builder's fields only after the request and
        // encoder factory were replaced above, so it receives those replacements.
        Transformer transformer = new Transformer(
                appContext,
                format_2,
                processors,
                enableFallback,
                resolutionTimeoutMs,
                maxSequenceDurationUs,
                listeners,
                muxerFactory,
                encoder,
                encoderFactory,
                codecSupport,
                looper,
                mediaSourceLoader,
                audioOutput,
                clock
        );

        // Build the media items based on the clips
        Uri uri = Uri.fromFile(new File(inputPath));
        // One Presentation instance is shared by every media item, so all segments are output at
        // targetWidth x targetHeight; optimiseMemory selects layout 1 when true and layout 0 when
        // false.
        Presentation videoEffect = Presentation.createForWidthAndHeight(targetWidth, targetHeight, optimiseMemory ? 1 : 0);
        List mediaItems;

        // An empty clip list skips the duration probe entirely and transcodes the whole file as a
        // single unclipped item.
        if (clipRangesMs.isEmpty()) {
            // No clip ranges - just use the whole file
            mediaItems = CollectionsKt.listOf(buildMediaItem(uri, videoEffect, null, false));
        } else {
            // Read the video duration
            Long durationL;
            // The duration is read here with its own retriever; an exception from setDataSource
            // propagates out of transcode after the Transformer is built but before it is started.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(inputPath);
                String durStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (durStr != null) {
                    durationL = StringsKt.toLongOrNull(durStr);
                } else {
                    durationL = null;
                }
            } finally {
                try {
                    retriever.release();
                } catch (Exception re) {
                    // ignore
                }
            }

            // currentPos marks the end of everything emitted so far; every new segment starts
            // there, so segments never overlap and cover 0..duration in order.
            long currentPos = 0L;
            List segments;
            if (durationL != null) {
                long videoDurationMs = durationL;
                ArrayList rawSegments = new ArrayList();

                // Split the video into clipped and unclipped segments, clips sorted first
                for (Pair range : (List<Pair>) CollectionsKt.sortedWith(clipRangesMs, new eb.l_2(2))) {
                    // Ranges are visited in the order returned by sortedWith, and each must be a
                    // kotlin Pair of Numbers, or the casts fail.
                    long startMsRaw = ((Number) range.getFirst()).longValue();
                    long endMsRaw = ((Number) range.getSecond()).longValue();

                    // Start is clamped into currentPos..duration, so a range starting inside an
                    // earlier one is pushed to that earlier end, and end is clamped into
                    // start..duration. With duration 10000 and ranges (2000,4000) then
                    // (3000,6000), the second becomes start 4000, end 6000.
                    long startMs = RangesKt.coerceIn(startMsRaw, currentPos, videoDurationMs);
                    long endMs = RangesKt.coerceIn(endMsRaw, startMs, videoDurationMs);

                    // A gap before the clip becomes an unclipped segment; with currentPos 0 and
                    // start 2000, that is (0, 2000, false).
                    if (startMs > currentPos) {
                        rawSegments.add(new Triple(currentPos, startMs, Boolean.FALSE));
                    }

                    // A range that collapses to zero length after clamping adds no clip segment
                    // but still moves currentPos to its end.
                    if (endMs > startMs) {
                        rawSegments.add(new Triple(startMs, endMs, Boolean.TRUE));
                    }

                    currentPos = endMs;
                }

                // The remainder after the last range is unclipped; for one range (2000,5000) in a
                // 10000 ms file, the raw list is (0,2000,false), (2000,5000,true),
                // (5000,10000,false).
                if (currentPos < videoDurationMs) {
                    rawSegments.add(new Triple(currentPos, durationL, Boolean.FALSE));
                }

                // Combine segments to reduce fragmented media items
                ArrayList combinedSegments = new ArrayList();
                segments = combinedSegments;

                // Each raw segment is either appended or folded into the last combined one, so
                // combinedSegments stays contiguous and in order.
                Iterator segIter = rawSegments.iterator();
                while (segIter.hasNext()) {
                    Triple segment = (Triple) segIter.next();
                    Object eMs = segment.getSecond();

                    // Merge with the last segment if it has the same type (isClip),
                    // or if this segment is shorter than 100ms.
                    Triple lastSeg = (Triple) (combinedSegments.isEmpty()
                            ? null
                            : combinedSegments.get(combinedSegments.size() - 1));
                    if (lastSeg != null) {
                        Object lastIsClip = lastSeg.getThird();
                        // Folding happens when the flags match or when the incoming segment is
                        // under 100 ms; only the incoming length is tested, so a short first
                        // segment is never folded. Example: (0,2000,false) then (2000,2050,true)
                        // becomes (0,2050,false), dropping the 50 ms clip flag; (2000,4000,true)
                        // then (4000,6000,true) becomes (2000,6000,true).
                        if (((Boolean) segment.getThird()).booleanValue() == ((Boolean) lastIsClip).booleanValue()
                                || ((Number) eMs).longValue() - ((Number) segment.getFirst()).longValue() < 100L) {

                            // Merge: extend the last segment to this segment's end, keep the last isClip
                            int lastIdx = combinedSegments.size() - 1;
                            Object startMsSeg = lastSeg.getFirst();
                            Triple merged = new Triple(
                                    startMsSeg,
                                    eMs,
                                    lastIsClip
                            );
                            // Replacing in place keeps the list size unchanged, so the next
                            // segment is compared against the extended one.
                            combinedSegments.set(lastIdx, merged);

                            continue;
                        }
                    }

                    combinedSegments.add(segment);
                }
            } else {
                // Duration unknown: a single open-ended segment
                Boolean hasClips = !clipRangesMs.isEmpty();
                // This branch is only reached with a non-empty clip list, so hasClips is true and
                // the whole file becomes one clipped item; the single-segment path below does not
                // use this range.
                segments = CollectionsKt.listOf(new Triple(0L, Long.MIN_VALUE, hasClips));
            }

            // A single segment, whether from one range covering the full duration, from merging,
            // or from an unknown duration, is built with no clipping range, so only its flag
            // matters.
            if (segments.size() == 1) {
                Triple seg = (Triple) segments.get(0);
                mediaItems = CollectionsKt.listOf(buildMediaItem(uri, videoEffect, null, (Boolean) seg.getThird()));
            } else {
                // Build media items for each segment
                ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(segments, 10));
                int index = 0;
                Iterator segIt2 = segments.iterator();
                while (segIt2.hasNext()) {
                    Object element = segIt2.next();
                    int currentIndex = index + 1;
                    // Guard for an index that wrapped past Int.MAX_VALUE; throwIndexOverflow
                    // throws, so the throw after it is never reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Triple seg = (Triple) element;
                    long sMs = ((Number) seg.getFirst()).longValue();
                    long eMs = ((Number) seg.getSecond()).longValue();
                    boolean isClip = (Boolean) seg.getThird();

                    // Only the last item is left open-ended; with the three segments above, the
                    // final one (5000,10000) is built as (5000, Long.MIN_VALUE).
                    if (index == segments.size() - 1) {
                        // Open-ended clipping (no end time for the last segment)
                        eMs = Long.MIN_VALUE;
                    }

                    // Every item points at the same uri and Presentation and differs only in its
                    // clipping range and clip flag.
                    EditedMediaItem mi = buildMediaItem(uri, videoEffect, new Pair(
                            sMs,
                            eMs
                    ), isClip);
                    items.add(mi);
                    index = currentIndex;
                }

                mediaItems = items;
            }
        }

        // All items go into one sequence in segment order, so the export plays them back to back.
        EditedMediaItemSequence.Builder sequenceBuilder = new EditedMediaItemSequence.Builder(mediaItems);
        EditedMediaItemSequence seq = new EditedMediaItemSequence(sequenceBuilder);
        EditedMediaItemSequence[] seqArray = new EditedMediaItemSequence[0];
        ListBuilder builderList = new ListBuilder(4);
        builderList.add(seq);
        builderList.add(seqArray);
        AbstractCollection collection = builderList.build();

        Composition composition2 = new Composition();
        f0.h_2.g(
                "The composition must contain at least one EditedMediaItemSequence.",
                !collection.isEmpty()
        );
        composition2.b = ImmutableList.copyOf(collection);
        composition2.c = VideoCompositorSettings.DEFAULT;
        composition2.d = Effects.EMPTY;
        composition2.f = 2;
        Composition compositionToStart = composition2.a();

        // The transformer is only started on the looper stored in transformer.l. From any other
        // thread, ThrowHelper.throwIllegalState is called and the transformer is returned without g being
        // called.
        Looper myLooper = Looper.myLooper();
        if (myLooper == transformer.l) {
            long timeoutMs = transformer.e;
            // A timer is only set up when the timeout differs from -9223372036854775807L; it
            // schedules task to run once, timeoutMs milliseconds later, on the timer's
            // ScheduledExecutorService.
            if (timeoutMs != -9223372036854775807L) {
                v5.j1_2 task = new v5.j1_2(transformer);
                io.flutter.view.t_2 timer = new io.flutter.view.t_2(timeoutMs, task);
                transformer.z = timer;
                timer.d = ((ScheduledExecutorService) timer.c).schedule(
                        new o1_2(29, task),
                        timeoutMs,
                        TimeUnit.MILLISECONDS
                );
            }

            transformer.v = compositionToStart;
            // Rebuild the sequences of the composition
            ArrayList newSequences = new ArrayList();
            Iterator compSequences = compositionToStart.b.listIterator(0);
            while (compSequences.hasNext()) {
                EditedMediaItemSequence sequence = (EditedMediaItemSequence) compSequences.next();
                ArrayList newItems = new ArrayList();
                Iterator itemsIter = sequence.a.listIterator(0);
                while (itemsIter.hasNext()) {
                    EditedMediaItem item = (EditedMediaItem) itemsIter.next();
                    SpeedProvider hdrMode = item.g;
                    // Items whose SpeedProvider is SpeedProvider.a are kept as they are; any other
                    // provider gets a SpeedChangingAudioProcessor and a TimestampAdjustment that
                    // share that provider.
                    if (hdrMode == SpeedProvider.a) {
                        newItems.add(item);
                    } else {
                        SpeedChangingAudioProcessor hdrConverter = new SpeedChangingAudioProcessor(hdrMode);
                        n1.v_2 padSamplesFactory = new n1.v_2(
                                16,
                                hdrConverter
                        );
                        TimestampAdjustment hdrVideoEffect = new TimestampAdjustment(padSamplesFactory, hdrMode);

                        EditedMediaItem.Builder itemBuilder = item.a();

                        check.Checks.checkArgument(hdrConverter.c == hdrMode);
                        itemBuilder.h = true;

                        // Prepend hdrConverter to the first effect list
                        ListBuilder audioProcessorsBuilder = new ListBuilder(4);
                        audioProcessorsBuilder.add(hdrConverter);
                        // The new processor and adjustment are put ahead of the item's existing
                        // audio and video effects, so they run before them.
                        audioProcessorsBuilder.addAll(itemBuilder.f.a);
                        ImmutableArrayList audioProcessors = audioProcessorsBuilder.build();

                        // Prepend hdrVideoEffect to the video effects
                        ListBuilder videoEffectsBuilder = new ListBuilder(4);
                        videoEffectsBuilder.add(hdrVideoEffect);
                        videoEffectsBuilder.addAll(itemBuilder.f.b);
                        ImmutableArrayList videoEffects = videoEffectsBuilder.build();

                        itemBuilder.f = new Effects(audioProcessors, videoEffects);
                        EditedMediaItem finalItem = new EditedMediaItem(itemBuilder);

                        newItems.add(finalItem);
                    }
                }

                // Each sequence must keep at least one item; every item is carried over, and
                // buildMediaItem output always gives one or more.
                check.Checks.checkArgument(!newItems.isEmpty());

                z9.s0_2 trackTypes = sequence.b;
                Integer autoTrackType = -2;
                EditedMediaItemSequence newSequence;
                // Sequences whose track-type set contains -2 get a new builder from the new items.
                // Then, for audioTrackType and then videoTrackType, the sequence's flag picks
                // which of the two set rebuilds is applied. The checkState before each step
                // requires -2 to still be in the set.
                if (trackTypes.contains(autoTrackType)) {
                    EditedMediaItemSequence.Builder newSequenceBuilder = new EditedMediaItemSequence.Builder(newItems);
                    boolean keepAudio = sequence.c;
                    Integer audioTrackType = 1;
                    check.Checks.checkState(((z9.s0_2) newSequenceBuilder.t).contains(autoTrackType));
                    if (keepAudio) {
                        z9.r0_2 setBuilder = new z9.r0_2(4);
                        setBuilder.h((z9.s0_2) newSequenceBuilder.t);
                        setBuilder.g(audioTrackType);
                        newSequenceBuilder.t = setBuilder.i();
                    } else {
                        z9.s0_2 currentSet = (z9.s0_2) newSequenceBuilder.t;
                        int setSeed = z9.s0_2.t;
                        w1_2 single = new w1_2(audioTrackType);
                        f0.h_2.o(currentSet, "set1");

                        newSequenceBuilder.t = new s1_2(currentSet, single, 1).a();
                    }

                    boolean keepVideo = sequence.d;
                    Integer videoTrackType = 2;
                    check.Checks.checkState(((z9.s0_2) newSequenceBuilder.t).contains(autoTrackType));
                    if (keepVideo) {
                        z9.r0_2 setBuilder = new z9.r0_2(4);
                        setBuilder.h((z9.s0_2) newSequenceBuilder.t);
                        setBuilder.g(videoTrackType);
                        newSequenceBuilder.t = setBuilder.i();
                    } else {
                        z9.s0_2 currentSet = (z9.s0_2) newSequenceBuilder.t;
                        int setSeed = z9.s0_2.t;
                        w1_2 single = new w1_2(videoTrackType);
                        f0.h_2.o(currentSet, "set1");

                        newSequenceBuilder.t = new s1_2(currentSet, single, 1).a();
                    }
                    newSequence = new EditedMediaItemSequence(newSequenceBuilder);
                } else {
                    // Other sequences keep their own track-type set and only receive the new
                    // items.
                    EditedMediaItemSequence.Builder newSequenceBuilder = new EditedMediaItemSequence.Builder(trackTypes);
                    ((ListBuilder) newSequenceBuilder.s).addAll(newItems);
                    newSequence = new EditedMediaItemSequence(newSequenceBuilder);
                }

                newSequences.add(newSequence);
            }

            // The rebuilt sequences replace the composition's own; that composition and the output
            // path are stored on the transformer and read back just below for the export.
            Composition pendingComposition = compositionToStart.b();
            pendingComposition.c(newSequences);
            transformer.u = pendingComposition.a();
            transformer.w = outputPath;

            transformer.q.h();

            Composition composition3 = transformer.u;
            String outputFilePath = transformer.w;
            Muxer.Factory encoder1 = transformer.k_2;
            FallbackListener fallbackListener = transformer.p;
            // The export is launched with the rebuilt composition, an a1_2 made from the output
            // path, the transformer's Muxer.Factory and FallbackListener, and 0L.
            transformer.g(composition3, new a1_2(outputFilePath, encoder1, fallbackListener, 0, null),
                    transformer.p, 0L);
        } else {
            ThrowHelper.throwIllegalState("Transformer is accessed on the wrong thread.");
        }

        return transformer;
    }

    /**
     * Builds a media item for the given range, with the video effect and, when isClip is set,
     * an extra effect in front of it.
     */
    public static final EditedMediaItem buildMediaItem(Uri contentUri, Presentation videoEffect,
            Pair clippingRangeMs, boolean isClip) {
        // With no range, the default clipping builder is used unchanged, so the item covers the
        // whole source.
        MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
        collect.EmptyIterator sharedEmpty = ImmutableList.EMPTY_ITERATOR;
        ImmutableArrayList unusedEmpty = ImmutableArrayList.EMPTY;
        List emptyList = Collections.EMPTY_LIST;
        ImmutableArrayList emptyEntries = ImmutableArrayList.EMPTY;
        MediaItem.LiveConfiguration.Builder trackSettings = new MediaItem.LiveConfiguration.Builder();
        MediaItem.RequestMetadata sourceProps = MediaItem.RequestMetadata.EMPTY;

        if (clippingRangeMs != null) {
            MediaItem.ClippingConfiguration.Builder cb = new MediaItem.ClippingConfiguration.Builder();
            long startUsVal = util.Util.convertTime(((Number) clippingRangeMs.getFirst()).longValue());
            // A start that converts to a negative value fails checkArgument with
            // IllegalArgumentException.
            check.Checks.checkArgument(startUsVal >= 0L);
            cb.a = startUsVal;

            long endMsVal = ((Number) clippingRangeMs.getSecond()).longValue();
            long endUsVal = util.Util.convertTime(endMsVal);
            // The end passes only when its converted value is non-negative or exactly
            // Long.MIN_VALUE, which transcode passes for the open-ended last segment.
            check.Checks.checkArgument(endUsVal == Long.MIN_VALUE || endUsVal >= 0L);
            cb.b = endUsVal;

            clippingBuilder = new MediaItem.ClippingConfiguration(cb).a();
        }

        ArrayList effectsList = new ArrayList();
        // For clips, an ScaleAndRotateTransformation effect is put before videoEffect, so the list order places it first.
        if (isClip) {
            effectsList.add(new ScaleAndRotateTransformation(-1.0f, 0.0f));
        }

        // Add video effect
        effectsList.add(videoEffect);

        // A null uri leaves the item without a local configuration and sets its duration to
        // -9223372036854775807L below.
        MediaItem.LocalConfiguration localConfiguration = null;
        if (contentUri != null) {
            localConfiguration = new MediaItem.LocalConfiguration(
                contentUri,
                null,
                null,
                emptyList,
                emptyEntries,
                -9223372036854775807L
            );
        }

        MediaItem mediaItemData = new MediaItem(
            "",
            new MediaItem.ClippingProperties(clippingBuilder),
            localConfiguration,
            new MediaItem.LiveConfiguration(trackSettings),
            e3.j0_2.B,
            sourceProps
        );

        EditedMediaItem.Builder builder = new EditedMediaItem.Builder();
        builder.a = mediaItemData;
        long localDurationUs = localConfiguration == null
            ? -9223372036854775807L
            : util.Util.convertTime(localConfiguration.e);

        builder.d = localDurationUs;
        builder.e = -2147483647;
        builder.f = Effects.EMPTY;
        builder.g = SpeedProvider.a;

        List noAudioProcessors = CollectionsKt.emptyList();
        // This replaces the Effects.EMPTY set just above with no audio processors and the video
        // effects in list order: the clip effect, if any, then the Presentation.
        builder.f = new Effects(noAudioProcessors, effectsList);

        return new EditedMediaItem(builder);
    }
}
