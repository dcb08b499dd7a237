/*
 * Reads the app's recent process exit records from ActivityManager on the calling thread. It turns
 * each record into a map with the keys reason, status, importance, description, process, time,
 * pss, rss and trace. Only ANR records get trace text; every other record, and any ANR record
 * whose trace can't be read, has a null trace.
 */
package app.call;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

public abstract class ProcessExitReasons {
  /**
   * One worker thread, created when the class loads; getExitReasons does not use it itself.
   */
  public static final ExecutorService executor = Executors.newSingleThreadExecutor();

  public static List getExitReasons(Context context) {
    // Below API 30 this always returns CollectionsKt.emptyList().
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      Object system = context.getSystemService("activity");
      // A missing service, or one that is not an ActivityManager, falls through to the empty list.
      ActivityManager am = system instanceof ActivityManager ? (ActivityManager) system : null;
      if (am != null) {
        // Asks for up to 16 records for this package; pid 0 matches every process.
        List history = am.getHistoricalProcessExitReasons(context.getPackageName(), 0, 16);
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(history, 10));
        Iterator iterator = history.iterator();
        while (iterator.hasNext()) {
          ApplicationExitInfo info = (ApplicationExitInfo) iterator.next();
          Pair[] pairArray =
              new Pair[8];
          Object text;
          pairArray[0] = new Pair("reason", info.getReason());
          pairArray[1] = new Pair("status", info.getStatus());
          pairArray[2] = new Pair("importance", info.getImportance());
          pairArray[3] = new Pair("description", info.getDescription());
          pairArray[4] = new Pair("process", info.getProcessName());
          pairArray[5] = new Pair("time", info.getTimestamp());
          pairArray[6] = new Pair("pss", info.getPss());
          pairArray[7] = new Pair("rss", info.getRss());
          Object trace = null;
          // ANR exits (reason 6) carry a trace; read at most 204800 bytes of it.
          if (info.getReason() == ApplicationExitInfo.REASON_ANR) {
            // An IOException from getting, reading or closing the stream is caught below. It
            // leaves trace null, and the record is still added.
            try {
              InputStream stream = info.getTraceInputStream();
              if (stream != null) {
                try {
                  byte[] buf = new byte[204800];
                  int offset = 0;
                  // Loops because read may return fewer bytes than asked; it stops when the buffer
                  // is full or read returns 0 or -1. Example: a 300000-byte trace stops at offset
                  // 204800, and the rest is dropped.
                  while (offset < 204800) {
                    int read = stream.read(buf, offset, 204800 - offset);
                    if (read <= 0) {
                      break;
                    }
                    offset += read;
                  }
                  // Decoding a cut-off buffer can split a multi-byte UTF-8 character, which then
                  // decodes as a replacement character.
                  text = new String(buf, 0, offset, Charsets.UTF_8);
                } catch (Throwable t) {
                  f0.h_2.w(stream, t);
                  throw t;
                }
                stream.close();
                trace = text;
              }
            } catch (IOException ie) {
            }
          }
          Pair[] pairArray3 =
              new Pair[9];
          // The eight fixed pairs go into a nine-slot array so that "trace" is the last key; mapOf
          // builds a LinkedHashMap, which keeps this key order.
          System.arraycopy(pairArray, 0, pairArray3, 0, 8);
          pairArray3[8] = new Pair("trace", trace);
          collection.add(MapsKt.mapOf(pairArray3));
        }
        return (List) collection;
      }
    }
    return CollectionsKt.emptyList();
  }
}
