/*
 * Immutable value holding the details of a closed camera: the id and close reason, the retry count
 * and retry time, the exception, three timing durations and an error code. Equality and hashing
 * cover all nine fields, and toString prints each of them.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.camera2.pipe.CameraError;
import androidx.camera.camera2.pipe.CameraId;
import androidx.camera.camera2.pipe.CameraState;
import androidx.camera.camera2.pipe.DurationNs;

public final class CameraStateClosed extends CameraState {
	public final String cameraId;
	public final d0.d3_2 cameraClosedReason;
	public final Integer cameraRetryCount;
	public final DurationNs cameraRetryDurationNs;
	public final Throwable cameraException;
	public final DurationNs cameraOpenDurationNs;
	public final DurationNs cameraActiveDurationNs;
	public final DurationNs cameraClosingDurationNs;
	public final CameraError cameraErrorCode;

	public CameraStateClosed(String cameraId, d0.d3_2 cameraClosedReason, Integer cameraRetryCount, DurationNs cameraRetryDurationNs, Throwable cameraException, DurationNs cameraOpenDurationNs, DurationNs cameraActiveDurationNs, DurationNs cameraClosingDurationNs, CameraError cameraErrorCode) {
		// The getClass calls throw NullPointerException for a null id or reason. The other seven
		// arguments may be null and are stored as given.
		cameraId.getClass();
		cameraClosedReason.getClass();
		this.cameraId = cameraId;
		this.cameraClosedReason = cameraClosedReason;
		this.cameraRetryCount = cameraRetryCount;
		this.cameraRetryDurationNs = cameraRetryDurationNs;
		this.cameraException = cameraException;
		this.cameraOpenDurationNs = cameraOpenDurationNs;
		this.cameraActiveDurationNs = cameraActiveDurationNs;
		this.cameraClosingDurationNs = cameraClosingDurationNs;
		this.cameraErrorCode = cameraErrorCode;
	}

	@Override
	public final boolean equals(Object obj) {
		// When obj is this same instance, every field check is skipped and the method returns
		// true.
		if (this != obj) {
			if (!(obj instanceof CameraStateClosed)) {
				return false;
			}
			CameraStateClosed cameraStateClosed = (CameraStateClosed) obj;
			if (!Intrinsics.areEqual(this.cameraId, cameraStateClosed.cameraId)) {
				return false;
			}
			// The reason is compared by identity, so two distinct reason objects never match even
			// if they hold the same data. Every other field uses Intrinsics.areEqual, which calls
			// equals and also treats two nulls as equal.
			if (this.cameraClosedReason != cameraStateClosed.cameraClosedReason) {
				return false;
			}
			if (!Intrinsics.areEqual(this.cameraRetryCount, cameraStateClosed.cameraRetryCount)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.cameraRetryDurationNs, cameraStateClosed.cameraRetryDurationNs)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.cameraException, cameraStateClosed.cameraException)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.cameraOpenDurationNs, cameraStateClosed.cameraOpenDurationNs)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.cameraActiveDurationNs, cameraStateClosed.cameraActiveDurationNs)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.cameraClosingDurationNs, cameraStateClosed.cameraClosingDurationNs)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.cameraErrorCode, cameraStateClosed.cameraErrorCode)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The hash folds each field with a multiplier of 31, and a null field adds 0. Let A be the
		// id hash and B the reason hash. With all seven nullable fields null, the result is (A*31
		// + B) * 31^7, wrapped to int.
		int hashCode = ((this.cameraId.hashCode() * 31) + this.cameraClosedReason.hashCode()) * 31;
		Integer retryCount = this.cameraRetryCount;
		int hashCode2 = (hashCode + (retryCount == null ? 0 : retryCount.hashCode())) * 31;
		DurationNs retryDuration = this.cameraRetryDurationNs;
		// Each duration is hashed through the long in its a field rather than through the
		// DurationNs object. The error code is hashed the same way, through the int in its a
		// field.
		int hashCode3 = (hashCode2 + (retryDuration == null ? 0 : Long.hashCode(retryDuration.a))) * 31;
		Throwable exception = this.cameraException;
		int hashCode4 = (hashCode3 + (exception == null ? 0 : exception.hashCode())) * 31;
		DurationNs openDuration = this.cameraOpenDurationNs;
		int hashCode5 = (hashCode4 + (openDuration == null ? 0 : Long.hashCode(openDuration.a))) * 31;
		DurationNs activeDuration = this.cameraActiveDurationNs;
		int hashCode6 = (hashCode5 + (activeDuration == null ? 0 : Long.hashCode(activeDuration.a))) * 31;
		DurationNs closingDuration = this.cameraClosingDurationNs;
		int hashCode7 = (hashCode6 + (closingDuration == null ? 0 : Long.hashCode(closingDuration.a))) * 31;
		CameraError errorCode = this.cameraErrorCode;
		return hashCode7 + (errorCode != null ? Integer.hashCode(errorCode.a) : 0);
	}

	@Override
	public final String toString() {
		// The id is formatted through CameraId.b. Every other field uses its own toString, and a
		// null field prints as "null".
		return "CameraStateClosed(cameraId=" + CameraId.b(this.cameraId) + ", cameraClosedReason=" + this.cameraClosedReason + ", cameraRetryCount=" + this.cameraRetryCount + ", cameraRetryDurationNs=" + this.cameraRetryDurationNs + ", cameraException=" + this.cameraException + ", cameraOpenDurationNs=" + this.cameraOpenDurationNs + ", cameraActiveDurationNs=" + this.cameraActiveDurationNs + ", cameraClosingDurationNs=" + this.cameraClosingDurationNs + ", cameraErrorCode=" + this.cameraErrorCode + ")";
	}
}
