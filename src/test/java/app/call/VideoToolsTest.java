/*
 * Tests the video channel's compress, cancel, inspect and still methods under Robolectric's shadow
 * media classes. Here a successful compress leaves the input's bytes in the output file and sends
 * at least one "progress" message tagged with the job id. Failure answers false and leaves no
 * output file. A job started without waiting can be cancelled by id. inspect answers a map for a
 * file with a video track and size metadata, and null otherwise. still answers JPEG bytes for the
 * frame at time 0.
 */
package app.call;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaFormat;

import com.lorsazo.chat.Dart;

import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public final class VideoToolsTest {
    static final String VIDEO = "com.lorsazo.chat/video";
    /**
     * JUnit makes a new instance per test method, so each test gets its own started Dart host and
     * cache directory files.
     */
    final Dart dart = Dart.start();

    /**
     * The text's length becomes the file size inspect reports; "12345" gives size=5.
     */
    File file(String name, String text) throws Exception {
        File f = new File(dart.activity.getCacheDir(), name);
        Files.writeString(f.toPath(), text);
        return f;
    }

    /**
     * Copied into a HashMap because Map.of is immutable and tests remove or add keys such as
     * width, square and mirror. The id is added only when non-null.
     */
    Map<String, Object> job(File in, File out, String id) {
        Map<String, Object> args = new HashMap<>(Map.of("path", in.getPath(), "out", out.getPath(),
            "width", 640, "height", 360, "bitrate", 1_000_000));
        if (id != null) args.put("id", id);
        return args;
    }

    /**
     * Each call appends one 1x1 track of the given MIME type for that path, so tracks keep the
     * order of the calls.
     */
    static void track(String path, String mime) {
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createVideoFormat(mime, 1, 1), new byte[0]);
    }

    @Test
    public void compressWritesTheOutputAndSendsProgress() throws Exception {
        File in = file("in.mp4", "frames");
        // The test never creates sub/, so reading the output afterwards shows compress makes the
        // missing parent directory.
        File out = new File(dart.activity.getCacheDir(), "sub/out.mp4");
        assertEquals(Boolean.TRUE, dart.call(VIDEO, "compress", job(in, out, "j1")).value);
        assertEquals("frames", Files.readString(out.toPath()));
        // A timeout of 0 expects the progress message to be queued already when compress has
        // answered.
        Dart.Message progress = dart.await(VIDEO, "progress", 0);
        assertNotNull(progress);
        assertEquals("j1", ((Map) progress.args).get("id"));
    }

    @Test
    public void compressAnswersFalseWhenAValueIsMissingOrTheJobFails() throws Exception {
        File in = file("a.mp4", "x");
        Map<String, Object> args = job(in, new File(in.getParent(), "b.mp4"), null);
        // Without width the job answers false instead of running.
        args.remove("width");
        assertEquals(Boolean.FALSE, dart.call(VIDEO, "compress", args).value);

        File out = file("c.mp4", "old");
        // The input none.mp4 was never written, so the job fails and the existing output holding
        // "old" is deleted.
        assertEquals(Boolean.FALSE, dart.call(VIDEO, "compress", job(new File(in.getParent(), "none.mp4"), out, null)).value);
        assertFalse(out.exists());
    }

    @Test
    public void compressWithMirrorRangesAndSquareRuns() throws Exception {
        File in = file("m.mp4", "mirrored");
        // Key 9 is the key inspect reports as durationMs, so this clip lasts 3000 ms and the
        // mirror ranges fall within it.
        ShadowMediaMetadataRetriever.addMetadata(in.getPath(), 9, "3000");
        Map<String, Object> args = job(in, new File(in.getParent(), "mo.mp4"), null);
        args.put("square", true);
        // Ranges are start and end pairs in milliseconds; the last entry holds a single number,
        // and the job still answers true.
        args.put("mirror", List.of(List.of(500, 1200), List.of(2000, 2050), List.of(1)));
        assertEquals(Boolean.TRUE, dart.call(VIDEO, "compress", args).value);
    }

    @Test
    public void cancelEndsTheRunningJobWithFalse() throws Exception {
        File in = file("d.mp4", "y");
        File out = new File(in.getParent(), "e.mp4");
        AtomicReference<Object> reply = new AtomicReference<>();
        // Sent without waiting; the null reply shows the job is still running when handle returns.
        dart.activity.engine.handle(VIDEO, new MethodCall("compress", job(in, out, "j2")), reply::set);
        assertNull(reply.get());
        // cancel answers success with null, and the pending compress receives false wrapped in a
        // list.
        assertEquals("success null", dart.call(VIDEO, "cancel", Map.of("id", "j2")).toString());
        assertEquals(List.of(false), reply.get());
        // Cancelling the same id after it has ended still answers success.
        assertEquals("success null", dart.call(VIDEO, "cancel", Map.of("id", "j2")).toString());
        Dart.idle();
        assertFalse(out.exists());
    }

    @Test
    public void inspectReadsTheVideoTrackOrAnswersNull() throws Exception {
        String path = file("v.mp4", "12345").getPath();
        track(path, "audio/mp4a-latm");
        track(path, "video/avc");
        // Keys pair with values by index; the expected map below shows them as width, height,
        // rotation, bitrate and durationMs.
        int[] keys = {18, 19, 24, 20, 9};
        String[] values = {"640", "360", "90", "800000", "4000"};
        for (int i = 0; i < keys.length; i++) ShadowMediaMetadataRetriever.addMetadata(path, keys[i], values[i]);
        // The audio track is added first, so inspect finds the video track past it. size comes
        // from the file length, not from metadata.
        assertEquals("{codec=video/avc, width=640, height=360, rotation=90, bitrate=800000, durationMs=4000, size=5}",
            String.valueOf(dart.call(VIDEO, "inspect", Map.of("path", path)).value));

        String audio = file("s.m4a", "a").getPath();
        track(audio, "audio/mp4a-latm");
        // An audio-only file, a video track with no metadata, and a missing path each answer null.
        assertNull(dart.call(VIDEO, "inspect", Map.of("path", audio)).value);
        String noSize = file("n.mp4", "b").getPath();
        track(noSize, "video/avc");
        assertNull(dart.call(VIDEO, "inspect", Map.of("path", noSize)).value);
        assertNull(dart.call(VIDEO, "inspect", Map.of()).value);
    }

    @Test
    public void stillAnswersAJpegOfTheFirstFrame() throws Exception {
        String path = file("f.mp4", "z").getPath();
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        byte[] jpeg = (byte[]) dart.call(VIDEO, "still", Map.of("path", path)).value;
        // Every JPEG starts with the bytes FF D8, so the first two bytes show the reply is a JPEG.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, new byte[] {jpeg[0], jpeg[1]});
        // An empty file with no frame registered answers null.
        assertNull(dart.call(VIDEO, "still", Map.of("path", file("g.mp4", "").getPath())).value);
        assertEquals("notImplemented", dart.call(VIDEO, "trim", null).kind);
    }
}
