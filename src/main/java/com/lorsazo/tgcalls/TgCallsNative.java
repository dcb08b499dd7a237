/*
 * Wraps the native call library as the single INSTANCE. Whether the library is available is
 * decided once, by a lazy library load. init runs the native one-time setup with the application
 * context, and start creates a session and returns its native handle. The per-handle operations
 * are static natives called with that handle. maxLayer and versions return 0 or an empty list when
 * the library is missing.
 */
package com.lorsazo.tgcalls;

import android.content.Context;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;


/**
 * Bridge to the native tgcalls library (libepihen_tgcalls.so). The library is loaded lazily on the
 * first availability check.
 */
public final class TgCallsNative {
  private TgCallsNative() {}

  public static final TgCallsNative INSTANCE = new TgCallsNative();

  /**
   * The Kotlin lazy default is synchronized, so the load is tried once and its result is cached. A
   * failed load is never retried.
   */
  private static final Lazy availableDelegate = LazyKt.lazy(() -> tryLoadLibrary());

  public static boolean tryLoadLibrary() {
    // Only UnsatisfiedLinkError is caught. Other throwables from the load propagate.
    try { System.loadLibrary("lorsazo_tgcalls"); return true; } catch (UnsatisfiedLinkError t) { return false; }
  }

  public static boolean getAvailable() { return (Boolean) availableDelegate.getValue(); }

  /**
   * Guarded by the synchronized init on INSTANCE, so nativeInit runs at most once per process.
   */
  private static boolean initialized;

  public synchronized boolean init(Context c) {
    c.getClass();
    if (!getAvailable()) return false;
    if (!initialized) { nativeInit(c.getApplicationContext()); initialized = true; }
    return true;
  }

  /** New native session; null if native start failed. */
  public Long start(String key, byte[] voipModel, boolean isOutgoing, TgCallsListener listener) {
    key.getClass(); voipModel.getClass(); listener.getClass();
    // start neither checks availability nor calls init. A native handle of 0 means failure and is
    // returned as null.
    long handle = nativeStart(key, voipModel, isOutgoing, listener);
    return handle == 0 ? null : handle;
  }

  public int maxLayer() { return getAvailable() ? nativeMaxLayer() : 0; }

  public List<String> versions() {
    // asList wraps the native array as a fixed-size list.
    return getAvailable() ? ArraysKt.asList(nativeVersions()) : CollectionsKt.emptyList();
  }

  /** Last error reported by the native library. */
  public String lastError() {
    return nativeLastError();
  }

  public static native void nativeInit(Context context);
  public static native void nativeRelease(long handle);
  public static native long nativeStart(String key, byte[] voipModel, boolean isOutgoing, TgCallsListener listener);
  public static native void nativeReceiveSignaling(long handle, byte[] data);
  public static native void nativeSetMuted(long handle, boolean mute);
  public static native void nativeSetNetworkType(long handle, int type);
  public static native void nativeStop(long handle);
  public static native int nativeMaxLayer();
  public static native String[] nativeVersions();
  public static native String nativeLastError();
}
