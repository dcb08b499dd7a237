/*
 * Static state that XrayTask uses to find the Xray invoke entry point. It holds the last version
 * and Method resolved, a single-thread executor and a main-thread handler. Its helpers look for
 * the bundled class or check for an extracted copy on disk.
 */
package app.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import libXray.LibXray;

import kotlin.text.Regex;

public abstract class XrayBridge {
   public static String cachedVersion;
   public static Method cachedInvoke;
   public static final ExecutorService executor = Executors.newSingleThreadExecutor();
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Matches exactly 64 lowercase hexadecimal characters.
    */
   public static final Regex shaPattern = new Regex("^[0-9a-f]{64}$");

   public static Method findInvokeMethod() {
      Method invokeMethod = null;

      try {
         // Forces initialization of the bundled class.
         int initField = LibXray.a;
         Class[] paramTypes = new Class[]{String.class};
         invokeMethod = LibXray.class.getMethod("invoke", paramTypes);
      } catch (ReflectiveOperationException e) {
         invokeMethod = null;
      } catch (LinkageError e) {
         invokeMethod = null;
      }

      // Returns null when the bundled class is missing or fails to link. XrayTask then tries the
      // extracted copy.
      return invokeMethod;
   }

   public static boolean isExtracted(Context context, String version) {
      File dir = new File(context.getFilesDir(), "xray");
      File versionDir = new File(dir, version);
      return new File(versionDir, "classes.dex").isFile() && new File(versionDir, "libgojni.so").isFile();
   }
}
