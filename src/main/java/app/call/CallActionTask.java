/*
 * Runs the two actions of the incoming call screen as a no-argument function, chosen by kind: 0
 * accepts and any other value declines. Both read the pending call from CallNotifier.pendingCall
 * and always finish the activity, so the screen closes even when no call is pending.
 */
package app.call;

import android.app.Activity;
import android.content.Context;

import call.notify.CallNotifier;
import com.lorsazo.chat.platform.IncomingCallActivity;
import tasks.CallTask;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * The two button actions of the incoming call screen.
 */
public final class CallActionTask implements Function0 {
	public final int kind;
	public final IncomingCallActivity activity;

	public CallActionTask(IncomingCallActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override public final Object invoke() {
		switch (kind) {
			case 0: {
				final Activity ctx = activity;
				final CallSession call = CallNotifier.pendingCall;

				if (call == null) {
					ctx.finish();
				} else {
					// The answer intent is built from the same pending call that was null-checked
					// above.
					ctx.startActivity(CallNotifier.createAnswerIntent(ctx, call));
					ctx.finish();
				}

				return Unit.INSTANCE;
			}
	
			default: {
				final IncomingCallActivity ctx = activity;
				final CallSession call = CallNotifier.pendingCall;

				final Context app = ctx.getApplicationContext();
				// endCall runs before the null check, so it happens even when no call is pending.
				CallNotifier.endCall(app, false);

				if (call != null) {
					// CallTask kind 10 runs on a new thread, and only for calls that have a matrix
					// session or use an access hash.
					if (call.matrixSession != null || call.usesAccessHash()) {
						new Thread(new CallTask(10, call)).start();
					}

					CallNotifier.dispatchCallEvent("decline", call.callId, MapsKt.emptyMap());
				}

				ctx.finish();
				return Unit.INSTANCE;
			}
		}
	}
}
