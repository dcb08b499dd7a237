/*
 * Runs one of two jobs through invoke. Mode 0 checks a downloaded archive at path against the
 * SHA-256 value expected in version. It extracts classes.dex and libgojni.so into a staging folder
 * under files/xray, swaps that folder in as files/xray/<version> and deletes everything else
 * there, returning true only on full success. Any other mode resolves a static invoke(String)
 * method, caches it in XrayBridge, calls it with path and returns its String result or null.
 */
package app.call;

import android.content.Context;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;


import app.camera.ResultMapper;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


public final class XrayTask implements Function0 {
   public final int mode;
   public final String path;
   public final Context context;
   public final String version;

   public XrayTask(String path, Context context, String version, int mode) {
      this.mode = mode;
      this.path = path;
      this.context = context;
      this.version = version;
   }

   @Override
   public final Object invoke() {
      try {
         switch (this.mode) {
            case 0: {
               // Verifies the downloaded package against its hash and extracts it.
               String path = this.path;
               boolean ok = false;
               if (path != null) {
                  ExecutorService executor = XrayBridge.executor;
                  Context context = this.context;
                  context.getClass();
                  String version = this.version;

                  File file = new File(path);
                  // A null path or a non-file returns false before any folder is touched.
                  if (!file.isFile()) return false;

                  MessageDigest md = MessageDigest.getInstance("SHA-256");
                  FileInputStream input = new FileInputStream(file);
                  try {
                     byte[] buf = new byte[65536];
                     while (true) {
                        int len = input.read(buf);
                        if (len <= 0) break;
                        md.update(buf, 0, len);
                     }
                  } catch (Throwable e) {
                     f0.h_2.w(input, e);
                     throw e;
                  }

                  input.close();
                  byte[] hash = md.digest();
                  hash.getClass();
                  String hex = ArraysKt.joinToString(hash, "", "", "", -1, "...", new ResultMapper(27));
                  // The digest bytes are joined with no separator and must equal version exactly.
                  // Any mismatch returns false before extraction starts.
                  if (!hex.equals(version)) return false;

                  File filesDir = new File(context.getFilesDir(), "xray");
                  File tmp = new File(filesDir, version + ".new");
                  // A leftover staging folder from an earlier failed run is cleared first, so old
                  // files cannot mix with this archive's files.
                  FilesKt.deleteRecursively(tmp);
                  if (!tmp.mkdirs()) return false;

                  ZipInputStream zip;
                  try {
                     zip = new ZipInputStream(new FileInputStream(file));
                  } catch (IOException e) {
                     FilesKt.deleteRecursively(tmp);
                     return false;
                  }

                  try {
                     try {
                        while (true) {
                           ZipEntry entry = zip.getNextEntry();
                           if (entry == null) break;

                           // Only these two exact names are written. Every other entry, including
                           // same-named files inside subfolders, is skipped, so entry names never
                           // add path components to the output file.
                           boolean needed = Intrinsics.areEqual(entry.getName(), "classes.dex")
                              || Intrinsics.areEqual(entry.getName(), "libgojni.so");
                           if (!needed) {
                              continue;
                           }

                           File out = new File(tmp, entry.getName());
                           FileOutputStream os = new FileOutputStream(out);
                           try {
                              byte[] buf = new byte[65536];
                              long total = 0L;

                              while (true) {
                                 int len = zip.read(buf);
                                 if (len <= 0) break;

                                 total += (long) len;
                                 // Each entry is capped at 134217728 bytes (128 MiB). Passing the
                                 // cap throws IOException, which removes the staging folder and
                                 // returns false.
                                 if (total > 134217728L) throw new IOException("too large");
                                 os.write(buf, 0, len);
                              }
                           } catch (Throwable e) {
                              f0.h_2.w(os, e);
                              throw e;
                           }

                           os.close();
                           out.setReadOnly();
                        }
                     } catch (Throwable e) {
                        f0.h_2.w(zip, e);
                        throw e;
                     }

                     zip.close();
                  } catch (IOException e) {
                     // IO failures from opening, reading or the size cap end here. Non-IO
                     // throwables instead propagate out of invoke.
                     FilesKt.deleteRecursively(tmp);
                     return false;
                  }

                  File dex = new File(tmp, "classes.dex");
                  File lib = new File(tmp, "libgojni.so");
                  // An archive missing either file fails and leaves no staging folder behind.
                  if (dex.isFile() && lib.isFile()) {
                     File target = new File(new File(context.getFilesDir(), "xray"), version);
                     // Any earlier copy of the same version is deleted so that renameTo can move
                     // the staging folder into its place.
                     FilesKt.deleteRecursively(target);
                     if (!tmp.renameTo(target)) {
                        FilesKt.deleteRecursively(tmp);
                        return false;
                     }

                     // After the swap, every other child of files/xray, such as older versions or
                     // other staging folders, is deleted, so only the verified version remains.
                     File[] children = filesDir.listFiles();
                     if (children != null) {
                        for (File child : children) {
                           if (!Intrinsics.areEqual(child.getName(), version)) {
                              FilesKt.deleteRecursively(child);
                           }
                        }
                     }

                     ok = true;
                  } else {
                     FilesKt.deleteRecursively(tmp);
                  }
               }

               return ok;
            }
            default: {
               String path = this.path;
               String invoke = null;
               if (path != null) {
                  ExecutorService executor = XrayBridge.executor;
                  Context context = this.context;
                  context.getClass();
                  String version = this.version;

                  Method method;
                  // This is a cache hit when the version matches the last resolved one. The cache
                  // starts null and is only written with a non-null method. So a null version with
                  // nothing cached also matches, which gives a null method and a null result.
                  if (Intrinsics.areEqual(XrayBridge.cachedVersion, version)) {
                     method = XrayBridge.cachedInvoke;
                  } else {
                     // The bundled class is tried first. The extracted copy is loaded only when
                     // that fails and both files exist.
                     method = XrayBridge.findInvokeMethod();
                     if (method == null) {
                        if (XrayBridge.isExtracted(context, version)) {
                           try {
                              File dir = new File(new File(context.getFilesDir(), "xray"), version);
                              // No optimized directory is given. The version folder is the native
                              // library path, so libgojni.so is found there, and XrayBridge's
                              // loader is the parent.
                              DexClassLoader loader = new DexClassLoader(
                                 new File(dir, "classes.dex").getAbsolutePath(),
                                 null,
                                 dir.getAbsolutePath(),
                                 XrayBridge.class.getClassLoader()
                              );
                              Class<?> cls = loader.loadClass("libXray.LibXray");
                              method = cls.getMethod("invoke", String.class);
                           } catch (ReflectiveOperationException e) {
                              method = null;
                           } catch (LinkageError e) {
                              method = null;
                           }
                        } else {
                           method = null;
                        }
                     }
                     // Only successful lookups are cached, so a failed lookup is retried on the
                     // next call.
                     if (method != null) {
                        XrayBridge.cachedVersion = version;
                        XrayBridge.cachedInvoke = method;
                     }
                  }

                  // Called as a static method with path as its only argument. A non-String result
                  // becomes null.
                  Object result = method != null ? method.invoke(null, path) : null;
                  if (result instanceof String) {
                     invoke = (String)result;
                  }
               }

               return invoke;
            }
         }
      } catch (Throwable e) {
         // Every throwable, including checked ones from hashing, file IO or reflection, leaves
         // invoke unwrapped.
         throw rethrowUnchecked(e);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is erased, so the original
      // throwable is thrown unchanged. The throw at the call site only tells the compiler that
      // control ends there.
      throw (T) thrown;
   }
}
