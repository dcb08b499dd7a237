package app.share;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import app.call.ResultRunnable;
import app.call.ShareSentinels;
import app.call.TooLargeException;
import app.entry.EntryHandler;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SharedFilesLoader implements Runnable {
  public final int action;
  public final Object first;
  public final Object second;
  public final Object third;

  public SharedFilesLoader(Object first, Object second, Object third, int action) {
    this.action = action;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        ((EntryHandler) this.first).onEntry((EntryTarget) this.second, (Map.Entry) this.third);
        return;
      default:
        loadSharedFiles();
        return;
    }
  }

  // Copies shared content:// files into the cache and posts the result map on the main thread.
  private void loadSharedFiles() {
    List list = (List) this.first;
    Context context = (Context) this.second;
    String str = (String) this.third;
    Map tooLarge = ShareSentinels.TOO_LARGE;

    ArrayList arrayList = new ArrayList();
    boolean z = false;
    int i = 0;
    while (i < list.size()) {
      Object obj = list.get(i);
      Map M = null;
      Uri uri = (Uri) obj;
      // Only content from other apps is copied.
      if (Intrinsics.areEqual(uri.getScheme(), "content") && uri.getAuthority() != null && !StringsKt.startsWith(uri.getAuthority(), context.getPackageName(), false)) {
        ContentResolver contentResolver = context.getContentResolver();
        String str2 = null;
        Long l = null;
        try {
          Cursor query = contentResolver.query(uri, new String[]{"_display_name", "_size"}, null, null, null);
          if (query != null) {
            try {
              if (query.moveToFirst()) {
                int columnIndex = query.getColumnIndex("_display_name");
                int columnIndex2 = query.getColumnIndex("_size");
                if (columnIndex >= 0) {
                  str2 = query.getString(columnIndex);
                }
                if (columnIndex2 >= 0 && !query.isNull(columnIndex2)) {
                  l = Long.valueOf(query.getLong(columnIndex2));
                }
              }
            } catch (Throwable th) {
              l = null;
              f0.h_2.w(query, th);
              throw th;
            }
            query.close();
          }
        } catch (Exception e) {
        }
        if ((l != null ? l.longValue() : 0L) <= 104857600L) {
          String type = null;
          try {
            type = contentResolver.getType(uri);
          } catch (Exception e) {
          }
          String str3 = str2 == null ? "file" : str2;
          Pattern compile = Pattern.compile("[/\\\\:*?\"<>|\\u0000-\\u001f]");
          String replaceAll = compile.matcher(str3).replaceAll("_");
          String obj2 = StringsKt.trim(replaceAll).toString();
          String str4 = obj2.length() == 0 ? "file" : obj2;
          String a2 = StringsKt.take(str4, 120);
          File file = new File(new File(context.getCacheDir(), "share"), UUID.randomUUID().toString());
          File file2 = new File(file, a2);
          try {
            file.mkdirs();
            InputStream openInputStream = contentResolver.openInputStream(uri);
            if (openInputStream != null) {
              InputStream inputStream = openInputStream;
              try {
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                try {
                  FileOutputStream it = fileOutputStream;

                  long j = 0;
                  byte[] b = new byte[65536];

                  while (true) {
                    int read = inputStream.read(b);
                    if (read < 0) {
                      break;
                    }
                    j += read;
                    if (j > 104857600L) {
                      throw new TooLargeException();
                    } else {
                      it.write(b, 0, read);
                    }
                  }
                } catch (Throwable th6) {
                  f0.h_2.w(fileOutputStream, th6);
                  throw th6;
                }
                fileOutputStream.close();
              } catch (Throwable th8) {
                f0.h_2.w(openInputStream, th8);
                throw th8;
              }
              openInputStream.close();
              M = MapsKt.mapOf(new Pair[]{
                new Pair("path", file2.getPath()),
                new Pair("name", a2),
                new Pair("mime", type)
              });
            }
          } catch (TooLargeException e2) {
            FilesKt.deleteRecursively(file);
            M = tooLarge;
          } catch (Exception e3) {
            FilesKt.deleteRecursively(file);
          }
        } else {
          M = tooLarge;
        }
      }

      if (M != null) {
        if (!M.equals(tooLarge)) {
          List list3 = arrayList;
          list3.add(M);
        } else {
          z = true;
        }
      }
      i++;
    }

    Map M2 = MapsKt.mapOf(new Pair[]{
      new Pair("files", arrayList),
      new Pair("text", str),
      new Pair("tooLarge", Boolean.valueOf(z))
    });
    new Handler(Looper.getMainLooper()).post(new ResultRunnable(0, M2));
  }

}
