/*
 * Carries the display fields of an ongoing call; the payload map fills them by key through
 * reflection.
 */
package app.media;

/** The call shown by the ongoing-call notification ("ongoing" payload, keys named after the fields). */
public final class CallMessenger {
    public String channelId;
    public String title;
    public String name;
    public String callId;
    public byte[] avatar;
    public boolean video;
}
