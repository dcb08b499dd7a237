/*
 * Tracks the status of one camera id in its own coroutine scope. The scope joins a wrapper of the
 * parent dispatcher, the background context of the thread set and a fixed scope name. The
 * constructor sets up a status holder that starts at h0.k.a, an event stream and a producer-backed
 * status flow, then starts the monitor job. close cancels the job and then the scope.
 */
package app.camera;

import android.hardware.camera2.CameraManager;

import kotlin.coroutines.EmptyCoroutineContext;

public final class CameraStatusMonitor implements AutoCloseable {
	public final core.ThreadSet threads;
	public final String cameraId;
	public final CameraManager cameraManager;
	public final coroutines.Scope scope;
	public final he.a_2 closed;
	public final le.o0_2 mutableStatus;
	public final le.a0_2 status;
	public final le.e0_2 mutableEvents;
	public final le.z_2 events;
	public final le.c_2 statusFlow;
	public final ie.s1_2 monitorJob;

	public CameraStatusMonitor(di.Provider cameraManagerProvider, core.ThreadSet threads, String cameraId, coroutines.TaskDispatcher parentJob) {
		cameraManagerProvider.getClass();
		cameraId.getClass();
		this.threads = threads;
		this.cameraId = cameraId;
		// The CameraManager is taken from the provider once here, and the same instance is kept
		// for this monitor's lifetime.
		this.cameraManager = (CameraManager) cameraManagerProvider.get();
		this.scope = coroutines.Scopes.create(support.Guards.combine(new coroutines.ThreadFactoryWrapper(parentJob), support.Guards.combine(threads.backgroundContext, new coroutines.ScopeName("CXCP-CameraStatusMonitor"))));
		this.closed = com.bumptech.glide.d_2.d(false);
		this.mutableStatus = le.f0_2.b(h0.k.a);
		this.status = new le.a0_2(this.mutableStatus);
		ke.a_2 overflow = ke.a_2.SUSPEND;
		// The event stream is created with 0, 0 and the SUSPEND overflow policy. The status flow
		// below is built with the same policy.
		this.mutableEvents = le.f0_2.a(0, 0, overflow);
		this.events = new le.z_2(this.mutableEvents);
		d0.p0_2 producer = new d0.p0_2(this, null, 1);
		this.statusFlow = new le.c_2(producer, EmptyCoroutineContext.INSTANCE, -2, overflow);
		// The job is created last, after every other field is assigned, because the block it is
		// given holds a reference to this.
		this.monitorJob = ie.c0_2.r(this.scope, null, null, new d0.c_2(this, null, 1), 3);
	}

	@Override
	public final void close() {
		// Cancellation happens only when closed.a() returns true.
		if (this.closed.a()) {
			this.monitorJob.b(null);
			coroutines.Scopes.cancel(this.scope);
		}
	}
}
