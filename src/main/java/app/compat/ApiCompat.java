/*
 * Wraps platform calls from newer Android API levels in static methods for tracing, audio
 * recording callbacks, audio attribute and notification builders, foreground service start, codec
 * queries, direct and offloaded playback checks, MediaStore saving and file sharing. Many methods
 * forward a single call. queryPerformancePointSupport relies on probeAvcHardwareLevel and stores a
 * tri-state verdict in PerformanceFlags.ignorePerformancePoints, so the probes run at most once
 * per process. saveToMediaStore inserts a pending entry, copies the file into it and then
 * publishes it, deleting the entry if any step fails.
 */
package app.compat;

import android.app.Notification;
import android.app.RemoteInput;
import android.app.Service;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.LocusId;
import android.content.pm.ServiceInfo;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Trace;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MimeTypes;

import app.audio.AudioCapabilitiesTable;
import app.audio.OffloadSupport;
import app.codec.CodecInfo;
import app.codec.CodecUtil;
import app.codec.CurrentLocationCallback;
import app.codec.PerformancePoints;
import app.common.AudioAttributesInfo;
import app.concurrent.CallbackExecutor;
import app.files.SharedFileProvider;
import app.flags.PerformanceFlags;
import app.offload.OffloadSupportBuilder;
import app.recording.RecordingCallback;
import app.support.AudioUtil;

import media.TrackFormat;
import media.TrackFormatBuilder;

import collect.ImmutableArrayList;
import collect.ImmutableList;
import collect.ListBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

import kotlin.io.ByteStreamsKt;

public abstract class ApiCompat {

    public static void setEditChoicesBeforeSendingAuto(RemoteInput.Builder builder) {
        builder.setEditChoicesBeforeSending(RemoteInput.EDIT_CHOICES_BEFORE_SENDING_AUTO);
    }

    /**
     * The value comes first here, but Trace.setCounter takes the name first, so the arguments are
     * swapped when forwarded.
     */
    public static void setTraceCounter(int counterValue, @NonNull String counterName) {
        Trace.setCounter(counterName, counterValue);
    }

    @Nullable
    public static AudioRecordingConfiguration getActiveRecordingConfiguration(@NonNull AudioRecord audioRecord) {
        return audioRecord.getActiveRecordingConfiguration();
    }

    /**
     * The callback must be the same instance given to registerRecordingCallback, or nothing is
     * removed.
     */
    public static void unregisterRecordingCallback(@NonNull AudioRecord audioRecord, @NonNull RecordingCallback audioRecordingCallback) {
        audioRecord.unregisterAudioRecordingCallback(audioRecordingCallback);
    }

    /**
     * The callback's methods are invoked on the given executor.
     */
    public static void registerRecordingCallback(@NonNull AudioRecord audioRecord, @NonNull CallbackExecutor executor, @NonNull RecordingCallback audioRecordingCallback) {
        audioRecord.registerAudioRecordingCallback(executor, audioRecordingCallback);
    }

    public static boolean isClientSilenced(@NonNull AudioRecordingConfiguration audioRecordingConfiguration) {
        return audioRecordingConfiguration.isClientSilenced();
    }

    public static void allowAllCapturePolicy(@NonNull AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    public static void muteHapticChannels(@NonNull AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }

    public static void clearBubbleMetadata(@NonNull Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

    public static void setSystemGeneratedContextualActions(@NonNull Notification.Builder builder, boolean bool) {
        builder.setAllowSystemGeneratedContextualActions(bool);
    }

    public static void setContextualAction(@NonNull Notification.Action.Builder builder, boolean bool) {
        builder.setContextual(bool);
    }

    public static LocusId createLocusId(@NonNull String identifier) {
        return new LocusId(identifier);
    }

    /**
     * FOREGROUND_SERVICE_TYPE_MANIFEST and FOREGROUND_SERVICE_TYPE_NONE pass through unmasked. Any
     * other type keeps only its low eight bits, so 0x101 starts as 0x01 and 0x100 starts as 0.
     */
    public static void startForegroundWithType(@NonNull Service service, int id, @NonNull Notification notification, int type) {
        if (type == ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST
                || type == ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE) {
            service.startForeground(id, notification, type);
            return;
        }
        type = type & 0xFF;
        service.startForeground(id, notification, type);
    }

    /**
     * Same as startForegroundWithType, but the mask keeps bits 0 to 11 and bit 30, so a type of
     * 0x1001 is started as 0x0001.
     */
    public static void startForegroundWithTypeMasked(@NonNull Service service, int id, @NonNull Notification notification, int type) {
        if (type == ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST
                || type == ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE) {
            service.startForeground(id, notification, type);
            return;
        }
        type = type & 0x40000FFF;
        service.startForeground(id, notification, type);
    }

    public static String getCodecCanonicalName(@NonNull MediaCodec mediaCodec) {
        return mediaCodec.getCanonicalName();
    }

    public static boolean isHardwareAccelerated(@NonNull MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isHardwareAccelerated();
    }

    public static boolean isSoftwareOnly(@NonNull MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isSoftwareOnly();
    }

    /**
     * Returns 0 when no performance points are usable or this device's are not trusted, 1 when
     * none covers the requested size and rate, and 2 when one does.
     */
    public static int queryPerformancePointSupport(@NonNull MediaCodecInfo.VideoCapabilities videoCapabilities, int width, int height, double frameRate) {
        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> capabilities = videoCapabilities.getSupportedPerformancePoints();
        // A TRUE flag short-circuits to 0 without inspecting the points. A FALSE or unset flag
        // lets the check run.
        if (capabilities == null || capabilities.isEmpty() || Boolean.TRUE.equals(PerformanceFlags.ignorePerformancePoints)) {
            return 0;
        }
        int supportResults = 1;
        // The int cast truncates the frame rate, so 29.97 fps is tested as 29.
        final MediaCodecInfo.VideoCapabilities.PerformancePoint target = new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, (int) frameRate);
        for (int i = 0; i < capabilities.size(); i++) {
            // Any single covering point is enough, and the loop stops at the first one.
            if (PerformancePoints.asPerformancePoint(capabilities.get(i)).covers(target)) {
                supportResults = 2;
                break;
            }
        }
        // On the first miss, decide once whether this device's performance points can be trusted.
        if (supportResults == 1 && PerformanceFlags.ignorePerformancePoints == null) {
            int regularLevel;
            // From API 35 the regular probe is skipped and treated as covering 720p60. Earlier
            // levels probe the regular decoder list.
            if (Build.VERSION.SDK_INT >= 35) {
                regularLevel = 2;
            } else {
                regularLevel = probeAvcHardwareLevel(false);
            }
            int softwareOnlyLevel = probeAvcHardwareLevel(true);
            boolean ignore = true;
            // Points are trusted only when the regular level is 2 and the software-only level is 0
            // or 2. For example, regular 2 with software-only 1 sets the flag to TRUE, and so does
            // a regular level of 1.
            if (regularLevel != 0
                    && (softwareOnlyLevel == 0 ? regularLevel == 2 : regularLevel == 2 && softwareOnlyLevel == 2)) {
                ignore = false;
            }
            // The flag is written on both outcomes, so later misses skip the probes; once it is
            // FALSE, those misses return 1.
            PerformanceFlags.ignorePerformancePoints = ignore;
            if (ignore) {
                // When the points are not trusted, this miss and every later query report 0.
                return 0;
            }
        }
        return supportResults;
    }

    /**
     * Returns 2 if the first AVC decoder with performance points covers 1280x720 at 60 fps,
     * 1 if it does not, and 0 if no such decoder is found.
     */
    public static int probeAvcHardwareLevel(boolean isSoftwareDecoder) {
        try {
            TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
            // Normalising keeps the MIME string in the form CodecUtil lookups expect.
            formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType("video/avc");
            TrackFormat format = new TrackFormat(formatBuilder);
            String mimeType = format.sampleMimeType;
            if (mimeType != null) {
                List infos = CodecUtil.getDecoderInfos(mimeType, isSoftwareDecoder, false);
                // Decoders for the alternative MIME type, if one is reported, are appended after
                // the primary ones, so the primary list is searched first.
                String alternativeMimeType = CodecUtil.getAlternativeMimeType(format);
                List infosSecondary =
                        alternativeMimeType == null
                                ? ImmutableArrayList.EMPTY
                                : CodecUtil.getDecoderInfos(alternativeMimeType, isSoftwareDecoder, false);
                ListBuilder orderedDecoderInfosBuilder = ImmutableList.builder();
                orderedDecoderInfosBuilder.addAll(infos);
                orderedDecoderInfosBuilder.addAll(infosSecondary);
                ImmutableArrayList orderedDecoderInfos = orderedDecoderInfosBuilder.build();
                for (int i = 0; i < orderedDecoderInfos.size; i++) {
                    // Decoders without capabilities, without video capabilities or without
                    // performance points are skipped rather than counted as misses.
                    if (((CodecInfo) orderedDecoderInfos.get(i)).capabilities == null) {
                        continue;
                    }
                    MediaCodecInfo.VideoCapabilities videoCapabilities = ((CodecInfo) orderedDecoderInfos.get(i)).capabilities.getVideoCapabilities();
                    if (videoCapabilities == null) {
                        continue;
                    }
                    List<MediaCodecInfo.VideoCapabilities.PerformancePoint> capabilities = videoCapabilities.getSupportedPerformancePoints();
                    if (capabilities == null || capabilities.isEmpty()) {
                        continue;
                    }
                    final MediaCodecInfo.VideoCapabilities.PerformancePoint target = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
                    for (int j = 0; j < capabilities.size(); j++) {
                        if (PerformancePoints.asPerformancePoint(capabilities.get(j)).covers(target)) {
                            return 2;
                        }
                    }
                    // Only the first decoder that has points decides the answer. Later decoders
                    // are never examined, even when this one misses.
                    return 1;
                }
            }
        } catch (CurrentLocationCallback e) {
            // If the lookup throws CurrentLocationCallback, the result is 0, the same as finding
            // no decoder.
            return 0;
        }
        return 0;
    }

    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }

    public static void beginAsyncTrace(int cookie, @NonNull String sectionName) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    public static void endAsyncTrace(int cookie, @NonNull String sectionName) {
        Trace.endAsyncSection(sectionName, cookie);
    }

    @NonNull
    public static String getOpPackageName(@NonNull Context context) {
        return context.getOpPackageName();
    }

    @NonNull
    public static ImmutableArrayList queryDirectPlaybackEncodings(@NonNull AudioAttributesInfo audioAttributes) {
        ListBuilder directPlaybackEncodings = ImmutableList.builder();
        Iterator iterator = AudioCapabilitiesTable.encodingMap.keySet().unmodifiableIterator();
        while (iterator.hasNext()) {
            Integer premadeEncoding = (Integer) iterator.next();
            // Encodings that AudioUtil.minSdkForEncoding places above the running API level are
            // skipped before any format is built.
            if (Build.VERSION.SDK_INT < AudioUtil.minSdkForEncoding(premadeEncoding)) {
                continue;
            }
            // Each encoding is tested once with a fixed stereo 48 kHz format, so an encoding
            // supported only at other rates or layouts is left out.
            AudioFormat audioFormat = new AudioFormat.Builder()
                    .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                    .setEncoding(premadeEncoding)
                    .setSampleRate(48000)
                    .build();
            if (AudioTrack.isDirectPlaybackSupported(audioFormat, audioAttributes.getPlatformAttributes())) {
                directPlaybackEncodings.add(premadeEncoding);
            }
        }
        // 16-bit PCM is always appended last, so the returned list is never empty.
        directPlaybackEncodings.add(AudioFormat.ENCODING_PCM_16BIT);
        return directPlaybackEncodings.build();
    }

    /** Returns the highest channel count, up to 10, that supports direct playback, or 0. */
    public static int findDirectPlaybackChannelCount(int encoding, int sampleRate, AudioAttributesInfo audioAttributes) {
        // The scan runs downward from 10, so the first hit is the highest count. If 8 and 6
        // channels both pass, 8 is returned and 6 is never tested.
        for (int channelCount = 10; channelCount > 0; channelCount--) {
            int channelConfig = AudioUtil.channelMaskForCount(channelCount);
            // Counts with no valid channel mask are skipped instead of ending the scan.
            if (channelConfig == AudioFormat.CHANNEL_INVALID) {
                continue;
            }
            AudioFormat audioFormat = new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(channelConfig).build();
            if (AudioTrack.isDirectPlaybackSupported(audioFormat, audioAttributes.getPlatformAttributes())) {
                return channelCount;
            }
        }
        return 0;
    }

    public static OffloadSupport createOffloadInfo(@NonNull AudioFormat format, @NonNull AudioAttributes attributes, boolean hasVideo) {
        // Unsupported formats get the shared UNSUPPORTED value, while supported ones get a new
        // instance that records hasVideo.
        if (!AudioManager.isOffloadedPlaybackSupported(format, attributes)) {
            return OffloadSupport.UNSUPPORTED;
        }
        OffloadSupportBuilder builder = new OffloadSupportBuilder();
        builder.supported = true;
        builder.hasVideo = hasVideo;
        return builder.build();
    }

    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    public static boolean saveToMediaStore(@NonNull Context context, @NonNull String fileName, @NonNull File file, @NonNull String mime) {
        Uri uri;

        // Only the MIME prefix picks the collection. "video/mp4" goes to Movies, "image/png" to
        // Pictures, and anything else, such as "application/pdf", to Downloads.
        boolean isVideo = mime.startsWith("video/");
        boolean isImage = mime.startsWith("image/");

        // Below Android 10 nothing is written and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            Uri collection;
            String path;

            if (isVideo) {
                collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                path = Environment.DIRECTORY_MOVIES;
            } else if (isImage) {
                collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                path = Environment.DIRECTORY_PICTURES;
            } else {
                collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                path = Environment.DIRECTORY_DOWNLOADS;
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            // Files land in a fixed subfolder under the chosen standard directory.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, path + "/Most");
            // IS_PENDING 1 keeps the entry hidden from other apps while the bytes are copied; it
            // is reset to 0 once the copy succeeds.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);

            uri = resolver.insert(collection, values);
            // A null insert result skips the copy and falls through to return false.
            if (uri != null) {
                try {
                    OutputStream out = resolver.openOutputStream(uri);
                    // A null stream is turned into an exception so the catch below removes the
                    // half-made entry.
                    if (out == null) throw new IllegalStateException();

                    // Both streams are closed before the entry is published.
                    try (OutputStream target = out; FileInputStream in = new FileInputStream(file)) {
                        // The copy moves data in 8192-byte chunks.
                        ByteStreamsKt.copyTo(in, target, 8192);
                    }

                    values.clear();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    resolver.update(uri, values, null, null);

                    return true;
                } catch (Exception e) {
                    // Any failure deletes the inserted row, so no pending entry is left behind,
                    // and the method then returns false.
                    resolver.delete(uri, null, null);
                }
            }
        }

        return false;
    }

    public static void shareFile(@NonNull Context context, @Nullable String mimeType, @NonNull File file) {
        // The authority is the package name plus a fixed suffix, and it must match a provider
        // declared for the app.
        Uri uriForFile = SharedFileProvider.getUriForFile(context,
                context.getPackageName() + ".fileProvider.com.crazecoder.openfile", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType == null ? "*/*" : mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The URI is also set as clip data, which is what the read-grant flag applies to.
        intent.setClipData(ClipData.newRawUri(null, uriForFile));
        Intent chooser = Intent.createChooser(intent, null);
        // NEW_TASK lets the chooser start from a non-activity context, and the read grant is
        // repeated on the chooser intent.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(chooser);
    }

}
