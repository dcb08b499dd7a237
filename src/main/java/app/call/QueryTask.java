/*
 * Does one blocking lookup on whichever thread runs it, then posts a runnable to a handler that
 * replies to the stored result with the list. Failures while collecting are swallowed, so the
 * reply is still posted with whatever was gathered. That is an empty list for exit reasons and
 * contacts, and a possibly partial list for sounds.
 */
package app.call;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.tasks.DispatchRunnable;

import io.flutter.plugin.common.MethodChannel;

import reply.ResultReply;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

// Background lookups, chosen by mode: 0 = recent process exit reasons,
// 1 = contacts (only with READ_CONTACTS), anything else = up to 200
// notification sounds. Each result is posted back on the main thread.
public final class QueryTask implements Runnable {
  public final int mode;
  public final Context context;
  public final MethodChannel.Result result;

  /**
   * mode picks the branch in run; result is answered only through the posted runnable.
   */
  public QueryTask(Context context, MethodChannel.Result result, int mode) {
    this.mode = mode;
    this.context = context;
    this.result = result;
  }

  @Override
  public void run() {
    List list;
    switch (this.mode) {
      case 0: {
        // Preset to the empty list so that a RuntimeException from getExitReasons still replies
        // with an empty list.
        list = CollectionsKt.emptyList();
        try {
          ExecutorService background = ProcessExitReasons.executor;
          Context context = this.context;
          list = ProcessExitReasons.getExitReasons(context);
        } catch (RuntimeException e) {
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ResultReply(this.result, list, 1));
        break;
      }
      case 1: {
        Handler h = ContactsReader.handler;
        Context context = this.context;
        List all = CollectionsKt.emptyList();
        // 0 is PackageManager.PERMISSION_GRANTED; without it, or if reading throws, all stays
        // CollectionsKt.emptyList().
        if (context.checkSelfPermission("android.permission.READ_CONTACTS") == 0) {
          try {
            all = ContactsReader.read(context);
          } catch (RuntimeException e) {
          }
        }
        ContactsReader.handler.post(new ResultReply(this.result, all, 2));
        break;
      }
      default : {
          Context context = this.context;
          ArrayList sounds = new ArrayList<>();
          try {
            RingtoneManager rtm = new RingtoneManager(context);
            rtm.setType(RingtoneManager.TYPE_NOTIFICATION);
            Cursor cursor = rtm.getCursor();
            // Rows with no title or no URI are skipped and don't count toward the limit; once 200
            // entries are kept, the loop ends.
            while (cursor.moveToNext() && sounds.size() < 200) {
              String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
              if (title == null) {
                continue;
              }
              // The URI is looked up by the cursor's current row position.
              Uri uri = rtm.getRingtoneUri(cursor.getPosition());
              if (uri == null) {
                continue;
              }
              Pair[] pairArray =
                  new Pair[] {new Pair("title", title), new Pair("uri", uri.toString())};
              // Each entry is a two-key map of the title and the URI as a string.
              sounds.add(MapsKt.mapOf(pairArray));
            }
            cursor.close();
          } catch (RuntimeException e) {
          }
          // Sounds collected before an exception are still sent.
          RingtoneState.mainHandler.post(new DispatchRunnable(29, this.result, sounds));
          break;
      }
    }
  }
}
