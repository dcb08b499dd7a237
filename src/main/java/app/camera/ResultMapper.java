/*
 * A single Function1 whose behaviour is fixed by the kind given at construction. invoke switches
 * on that kind, kinds 0 to 26 each having their own branch. Those branches null-check or cast the
 * argument, build sort strings, trim stored date sets, report failures, log, or return constants.
 * Any other kind formats a Byte as hex.
 */
package app.camera;

import android.util.Log;

import com.lorsazo.chat.platform.IncomingCallActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function1 {
	public final int kind;

	public ResultMapper(int kind) {
		this.kind = kind;
	}

	/**
	 * The second argument is ignored, so this behaves exactly like the one-argument constructor.
	 */
	public ResultMapper(int kind, Object ignored) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object obj) {
		Unit unit = Unit.INSTANCE;
		ie.w_2 absent = null;
		// Kinds 23 and 24 break out of the switch and return Unit at the end. Every other kind
		// returns from inside its own case.
		switch (this.kind) {
			// Kinds 0, 1, 3, 7, 8, 12, 22 and 25 only cast the argument and null-check it through
			// getClass, then return a constant. A wrong type throws ClassCastException, and null
			// throws NullPointerException.
			case 0:
				((Unit) obj).getClass();
				return Boolean.TRUE;
			case 1:
				((String) obj).getClass();
				return "?";
			case 2:
				// Arrays go to joinToString with a new kind-2 mapper, so nested arrays pass through
				// this same branch. Any other value, null included, goes through String.valueOf.
				return obj instanceof Object[] ? ArraysKt.joinToString((Object[]) obj, ", ", "[", "]", -1, "...", new ResultMapper(2)) : String.valueOf(obj);
			case 3:
				((List) obj).getClass();
				return unit;
			case 4:
				Void none = (Void) obj;
				return f1.h_2.b;
			case 5:
				f8.e_2 orderBy = (f8.e_2) obj;
				orderBy.getClass();
				// The a field, a space, and "asc" when b is true or "desc" otherwise are passed to
				// io.flutter.view.f_2.i.
				return io.flutter.view.f_2.i(orderBy.a, " ", orderBy.b ? "asc" : "desc");
			case 6:
				// The map must hold a "column" String and an "isAsc" Boolean. A missing or null
				// value throws at getClass, and a wrong type throws ClassCastException. Unlike
				// kind 5, the direction words here are upper case.
				Object columnValue = ((Map) obj).get("column");
				columnValue.getClass();
				String column = (String) columnValue;
				Object ascValue = ((Map) obj).get("isAsc");
				ascValue.getClass();
				return io.flutter.view.f_2.i(column, " ", ((Boolean) ascValue).booleanValue() ? "ASC" : "DESC");
			case 7:
				((String) obj).getClass();
				return "?";
			case 8:
				((String) obj).getClass();
				return "?";
			case 9:
				String argument = (String) obj;
				g8.d_2 instance = g8.e_2.a;
				argument.getClass();
				return "?";
			case 10:
				return io.flutter.view.f_2.g((Integer) obj, "media_type = ");
			case 11:
				context.ContextElement element = (context.ContextElement) obj;
				// Returns the element only when it is an ie.w_2. Anything else gives null.
				if (element instanceof ie.w_2) {
					return (ie.w_2) element;
				}
				return absent;
			case 12:
				((ob.f_2) obj).getClass();
				return unit;
			case 13:
				r2.b_2 preferences = (r2.b_2) obj;
				r2.d_2 countKey = qa.i_2.c;
				long count = 0;
				// Keeps only the sets that contain today's entry and stores how many were kept.
				for (Map.Entry entry : (Set<Map.Entry>) preferences.a().entrySet()) {
					// Entries whose value is not a Set are left alone, and the Long count entry is
					// one of them. For example, with three set entries of which two contain today,
					// those two become one-element sets, the third is removed, and 2 is stored.
					if (entry.getValue() instanceof Set) {
						r2.d_2 key = (r2.d_2) entry.getKey();
						// Today's key is recomputed for every entry from the current time.
						String today = qa.i_2.b(System.currentTimeMillis());
						if (((Set) entry.getValue()).contains(today)) {
							Object[] elements = {today};
							HashSet set = new HashSet(1);
							Object first = elements[0];
							first.getClass();
							if (!set.add(first)) {
								a2.b_2.l(first, "duplicate element: ");
								return null;
							}
							// The kept set is replaced by an unmodifiable set holding only today's
							// entry, so older entries in it are dropped.
							preferences.e(key, Collections.unmodifiableSet(set));
							count++;
						} else {
							preferences.d(key);
						}
					}
				}
				// A count of zero removes the count key instead of storing 0.
				if (count == 0) {
					preferences.d(countKey);
				} else {
					preferences.e(countKey, Long.valueOf(count));
				}
				return null;
			case 14:
				j0.i2_2 state = (j0.i2_2) obj;
				state.getClass();
				return state.i;
			case 15:
				c0.o1_2 request = (c0.o1_2) obj;
				return null;
			case 16:
				Throwable cause = (Throwable) obj;
				return unit;
			case 17:
				yc.i1_2 analyzeResult = (yc.i1_2) obj;
				// Kinds 17 to 21 share this pattern. Only when d is true, the non-null c is passed
				// to yc.c1_2.a with a label for the callback that failed. The result is null.
				if (analyzeResult.d) {
					Throwable analyzeError = analyzeResult.c;
					analyzeError.getClass();
					yc.c1_2.a("Analyzer.analyze", analyzeError);
				}
				return null;
			case 18:
				yc.i1_2 orientationResult = (yc.i1_2) obj;
				if (orientationResult.d) {
					Throwable orientationError = orientationResult.c;
					orientationError.getClass();
					yc.c1_2.a("DeviceOrientationManager.onDeviceOrientationChanged", orientationError);
				}
				return null;
			case 19:
				yc.i1_2 observerResult = (yc.i1_2) obj;
				if (observerResult.d) {
					Throwable observerError = observerResult.c;
					observerError.getClass();
					yc.c1_2.a("Observer.onChanged", observerError);
				}
				return null;
			case 20:
				yc.i1_2 cameraErrorResult = (yc.i1_2) obj;
				if (cameraErrorResult.d) {
					Throwable cameraError = cameraErrorResult.c;
					cameraError.getClass();
					yc.c1_2.a("SystemServicesManager.onCameraError", cameraError);
				}
				return null;
			case 21:
				yc.i1_2 videoEventResult = (yc.i1_2) obj;
				if (videoEventResult.d) {
					Throwable videoEventError = videoEventResult.c;
					videoEventError.getClass();
					yc.c1_2.a("VideoRecordEventListener.onEvent", videoEventError);
				}
				return null;
			case 22:
				((c0.l0_2) obj).getClass();
				return Boolean.TRUE;
			case 23:
				Throwable torchError = (Throwable) obj;
				// Kinds 23 and 24 ignore the Throwable and write a debug line only when
				// f0.h_2.S("CXCP") returns true.
				if (f0.h_2.S("CXCP")) {
					Log.d("CXCP", "setTorchIfRequired: torch control completed");
				}
				break;
			case 24:
				Throwable flashError = (Throwable) obj;
				if (f0.h_2.S("CXCP")) {
					Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
				}
				break;
			case 25:
				((c0.o1_2) obj).getClass();
				return unit;
			case 26:
				String text = (String) obj;
				int activityState = IncomingCallActivity.NONE;
				text.getClass();
				// Returns the first character upper-cased under Locale.ROOT, so "video" gives "V".
				// An empty string makes substring throw StringIndexOutOfBoundsException.
				String upperCase = text.substring(0, 1).toUpperCase(Locale.ROOT);
				upperCase.getClass();
				return upperCase;
			default:
				// The argument must be a Byte, and it is formatted as two lowercase hex digits.
				// Byte 10 gives "0a", and -1 gives "ff".
				return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
		}
		return unit;
	}
}
