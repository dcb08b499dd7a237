/*
 * Runnable holding a native handle: mode 0 calls TgCallsNative.nativeRelease on it and any other
 * mode calls nativeStop, so either call can be queued on an executor.
 */
package app.call;

import com.lorsazo.tgcalls.TgCallsNative;

public final class NativeCallTask implements Runnable {
  public final int mode;
  public final long nativeHandle;

  public NativeCallTask(long nativeHandle, int mode) {
    this.mode = mode;
    this.nativeHandle = nativeHandle;
  }

  @Override
  public void run() {
    switch (this.mode) {
      case 0:
        TgCallsNative.nativeRelease(this.nativeHandle);
        break;
      default:
        TgCallsNative.nativeStop(this.nativeHandle);
        break;
    }
  }
}
