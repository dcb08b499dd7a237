/*
 * Handles install-session status broadcasts from PackageInstaller and turns each status into a
 * short code: "asked", "installed", "aborted" or "failed". It then hands that code to the
 * MethodChannel stored for the session in InstallManager.sessions. For a pending status it opens
 * the system install prompt. If the prompt cannot be started, the status is treated as a failure.
 */
package com.lorsazo.chat.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import app.call.StatusRunnable;
import app.call.InstallManager;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateStatusReceiver extends BroadcastReceiver {
  @Override public final void onReceive(Context c, Intent intent) {
    c.getClass(); intent.getClass();
    if (!Intrinsics.areEqual(intent.getAction(), "com.lorsazo.chat.platform.UPDATE_STATUS")) return;
    int session = intent.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1);
    int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
    String stockMsg = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
    if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
      // launch the system install prompt
      Intent prompt = intent.getParcelableExtra(Intent.EXTRA_INTENT);
      // A missing EXTRA_INTENT makes prompt null, so getClass throws and the catch turns the
      // status into a failure.
      try { prompt.getClass(); prompt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); c.startActivity(prompt); }
      catch (Exception e) { status = PackageInstaller.STATUS_FAILURE; }
    }
    // Any final status except success, including a prompt that failed to launch, clears the
    // scheduled relaunch.
    if (status != PackageInstaller.STATUS_PENDING_USER_ACTION && status != PackageInstaller.STATUS_SUCCESS)
      InstallManager.clearRelaunch(c);
    String code = status == PackageInstaller.STATUS_PENDING_USER_ACTION ? "asked" :
      status == PackageInstaller.STATUS_SUCCESS ? "installed" :
      status == PackageInstaller.STATUS_FAILURE_ABORTED ? "aborted" : "failed";
    // a pending prompt keeps the session registered, a final status removes it
    MethodChannel call = (MethodChannel) (code.equals("asked")
      ? InstallManager.sessions.get(session) : InstallManager.sessions.remove(session));
    // The callback is posted, so the channel is invoked later on the handler's thread rather than
    // inside onReceive.
    if (call != null) InstallManager.handler.post(new StatusRunnable(call, session, code, status, stockMsg));
  }
}
