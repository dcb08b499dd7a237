/*
 * Runs after the app's own package is replaced. It reads the relaunch time saved in the
 * "lorsazo_update" preferences and clears that schedule. It then shows a relaunch notice built
 * from the saved title, text and channel, but only if the update arrived inside the allowed
 * window.
 */
package com.lorsazo.chat.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

import app.call.RelaunchNotice;
import app.call.InstallManager;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatedReceiver extends BroadcastReceiver {
  @Override public final void onReceive(Context c, Intent i) {
    c.getClass(); i.getClass();
    if (!Intrinsics.areEqual(i.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)) return;
    ExecutorService executor = InstallManager.executor;
    long now = System.currentTimeMillis();
    SharedPreferences prefs = c.getSharedPreferences("lorsazo_update", Context.MODE_PRIVATE);
    long relaunchAt = prefs.getLong("relaunch_at", 0L);
    RelaunchNotice notice = null;
    // A stored 0 means no relaunch was scheduled. Any other value is cleared even when it falls
    // outside the window, for example relaunchAt 1000 with now 700000. By contrast, now 601000
    // gives a difference of 600000 and still qualifies.
    if (relaunchAt != 0L) {
      InstallManager.clearRelaunch(c);
      // only notify when the update landed within ten minutes after the scheduled relaunch
      if (relaunchAt > 0L && now >= relaunchAt && now - relaunchAt <= 600000L) {
        // Each string falls back to null when its preference key is missing.
        notice = new RelaunchNotice(prefs.getString("notice_title", null),
          prefs.getString("notice_text", null),
          prefs.getString("notice_channel", null));
      }
    }
    if (notice != null) InstallManager.showRelaunchNotice(c, notice);
  }
}
