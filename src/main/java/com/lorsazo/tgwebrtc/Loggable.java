/*
 * Callback that receives log messages with a severity and tag.
 */
package com.lorsazo.tgwebrtc;

public interface Loggable {
  void onLogMessage(String message, Logging.Severity sev, String tag);
}
