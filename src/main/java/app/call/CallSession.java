/*
 * Holds one ring as a mutable set of fields that is shared across threads. Only accessHash is
 * volatile, because pollState writes it from whichever thread polls while other threads read it.
 */
package app.call;

/** One incoming call as the "ring" payload describes it (keys named after the fields). */
public final class CallSession {
    public String callId;
    public String name;
    public String roomId;
    public String callerId;
    public String detail;
    public String answerLabel;
    public String declineLabel;
    public String channelName;
    public String missedChannelName;
    public String missedCallText;
    public String loginId;
    public boolean video;
    public byte[] avatar;
    /**
     * Defaults to 60 000 ms, one minute, unless it is overwritten.
     */
    public long durationMillis = 60_000L;
    /** Base URL of the call server; set for calls that it tracks with an access hash. */
    public String server;
    /** Filled from the call server's state answer. */
    public volatile String accessHash;
    /** Base URL of the Matrix homeserver for calls signalled in a Matrix room. */
    public String matrixSession;
    /** The Matrix session; with sessionKey set, the ring polls the call's state in the room. */
    public String sessionId;
    /** Access token sent to either server. */
    public String sessionKey;

    public boolean usesAccessHash() {
        // Answers true whenever a call-server base URL is set.
        return server != null;
    }

    public String callUrl() {
        return server + "/calls/" + callId;
    }
}
