/*
 * A background loop started by AlertController that keeps asking for the call's state until
 * stopAlert sets the stopped flag or interrupts the thread. Mode 0 reads the state through
 * CallStateReader every 3 seconds. Any other mode polls BackendClient with a running sequence
 * number. A state of "missed" or "elsewhere" posts a mode-specific action to AlertController's
 * main handler and ends the thread.
 */
package app.call;

import actions.DelayedAction;

import android.content.Context;

import app.matrix.CallStateReader;


import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;


public final class AlertPoller implements Runnable {
   public final int mode;
   public final CallSession call;
   public final Context context;

   public AlertPoller(CallSession call, Context context, int mode) {
      this.mode = mode;
      this.call = call;
      this.context = context;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            CallSession call = this.call;
            Context context = this.context;

            while (!AlertController.stopped) {
               String state;
               try {
                  state = CallStateReader.readState(call);
               } catch (Exception e) {
                  state = null;
               }

               if (Intrinsics.areEqual(state, "missed")) {
                  AlertController.mainHandler.post(new DelayedAction(context, 6));
                  return;
               }

               if (Intrinsics.areEqual(state, "elsewhere")) {
                  AlertController.mainHandler.post(new DelayedAction(context, 7));
                  return;
               }

               try {
                  Thread.sleep(3000L);
               } catch (InterruptedException e) {
                  return;
               }
            }
            return;
         }
         default: {
            CallSession call = this.call;
            Context context = this.context;
            long lastSeq = 0L;

            while (!AlertController.stopped) {
               String state = null;
               try {
                  // lastSeq starts at 0 and is replaced by the first element of each update, so
                  // the next poll continues from the last sequence seen.
                  Pair update = BackendClient.pollState(call, lastSeq);
                  if (update == null) {
                     // Only a null update waits. When an update arrives, the loop polls again
                     // straight away.
                     Thread.sleep(3000L);
                  } else {
                     lastSeq = ((Number)update.getFirst()).longValue();
                     state = (String)update.getSecond();
                  }
               } catch (InterruptedException e) {
                  return;
               } catch (IllegalStateException e) {
                  // IllegalStateException ends polling for good. Any other exception waits 3
                  // seconds and retries, with state still null so neither check below matches.
                  return;
               } catch (Exception e) {
                  try {
                     Thread.sleep(3000L);
                  } catch (InterruptedException interrupted) {
                     return;
                  }
               }

               if (Intrinsics.areEqual(state, "missed")) {
                  AlertController.mainHandler.post(new DelayedAction(context, 4));
                  return;
               }

               if (Intrinsics.areEqual(state, "elsewhere")) {
                  AlertController.mainHandler.post(new DelayedAction(context, 5));
                  return;
               }
            }
            return;
         }
      }
   }
}
