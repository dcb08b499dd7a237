/*
 * A single class that serves several single-method interfaces. The kind fixed at construction
 * selects what apply_2 and g return. a matches two four-character frame ids, and d supplies an MP4
 * extractor. The static helpers return platform constants or throw exceptions with a built
 * message.
 */
package app.camera;

import android.graphics.ColorSpace;
import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.RejectedExecutionException;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;


public final class SwitchDispatcher implements Id3Decoder.FramePredicate, y9.d_2, ExtractorsFactory, eb.q_2, q.a_2 {
	public final int kind;

	public SwitchDispatcher(int kind) {
		this.kind = kind;
	}

	public SwitchDispatcher(int kind, Object ignored) {
		this.kind = kind;
	}

	// Accepts the ids "COMM" and "MLLT"; when version is 2 the fourth character is not checked.
	@Override
	public final boolean a(int version, int first, int second, int third, int fourth) {
		return first == 67 && second == 79 && third == 77 && (fourth == 77 || version == 2)
				|| first == 77 && second == 76 && third == 76 && (fourth == 84 || version == 2);
	}

	@Override
	public final Object apply_2(Object obj) {
		// Kinds 8 and 9 read the b and c fields of an h5.a_2. Kinds 10 and 11 cast to e5.u_2 and
		// return the argument unchanged. Any other kind treats the argument as Void and returns
		// f1.h_2.b.
		switch (this.kind) {
			case 8:
				return ((h5.a_2) obj).b;
			case 9:
				return ((h5.a_2) obj).c;
			case 10:
				return (e5.u_2) obj;
			case 11:
				return (e5.u_2) obj;
			default:
				Void none = (Void) obj;
				return f1.h_2.b;
		}
	}

	@Override
	public final Extractor[] d() {
		// Each call builds a new one-element array with a new Mp4Extractor, created with
		// SubtitleParser.Factory.UNSUPPORTED.
		return new Extractor[]{new Mp4Extractor(SubtitleParser.Factory.UNSUPPORTED, 16)};
	}

	@Override
	public final Object g() {
		// Each call returns a new, empty instance. Kinds 20 to 27 each pick a collection type, and
		// any other kind falls back to TreeMap.
		return switch (this.kind) {
			case 20 -> new LinkedHashMap();
			case 21 -> new eb.p_2(true);
			case 22 -> new TreeSet();
			case 23 -> new LinkedHashSet();
			case 24 -> new ArrayDeque();
			case 25 -> new ArrayList();
			case 26 -> new ConcurrentSkipListMap();
			case 27 -> new ConcurrentHashMap();
			default -> new TreeMap();
		};
	}

	public static ColorSpace.Named displayP3ColorSpace() {
		return ColorSpace.Named.DISPLAY_P3;
	}

	public static CameraCharacteristics.Key torchStrengthMaxLevelKey() {
		return CameraCharacteristics.FLASH_TORCH_STRENGTH_MAX_LEVEL;
	}

	public static void throwShuttingDown(Object obj) {
		// Always throws. Given "executor", the message is "executor is shutting down".
		throw new RejectedExecutionException(obj + " is shutting down");
	}

	public static void throwWithDetail(Object obj, String str) {
		// The message is str followed by obj.toString(), so "bad: " and 5 give "bad: 5". A null
		// obj or null str throws NullPointerException before cb.i_2 is created.
		throw new cb.i_2(new StringBuilder(str).append((Object) obj.toString()).toString());
	}

	public static ColorSpace.Named srgbColorSpace() {
		return ColorSpace.Named.SRGB;
	}
}
