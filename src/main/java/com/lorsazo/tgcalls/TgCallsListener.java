/*
 * Callbacks through which a native call session reports state, signaling, audio, media and battery
 * changes.
 */
package com.lorsazo.tgcalls;

public interface TgCallsListener {
  void onState(int state);
  void onStopped(String reason);
  void onSignalingData(byte[] data);
  void onAudioLevel(float level);
  void onRemoteMediaState(int audio, int video);
  void onSignalBars(int bars);
  void onRemoteBatteryLow(boolean low);
}
