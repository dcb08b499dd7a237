/*
 * Makes daemon threads named "northwind-tgcalls", so threads it creates don't keep the JVM running
 * on their own.
 */
package app.call;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
  @Override
  public Thread newThread(Runnable task) {
    Thread thread = new Thread(task, "northwind-tgcalls");
    thread.setDaemon(true);
    return thread;
  }
}
