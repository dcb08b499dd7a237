/*
 * Copies the update map's entries into final fields once; text fields stay untyped objects and may
 * be null.
 */
package playback;

import java.util.Collections;
import java.util.Map;

/** What plays, as Dart sent it with media_session "update". */
public final class PlaybackInfo {
    public final Object channelName;
    public final Object title;
    public final Object subtitle;
    public final boolean playing;
    public final boolean hasPrevNext;
    /** Button labels by command: play, pause, stop, previous, next. */
    public final Object labels;

    public PlaybackInfo(Map args) {
        channelName = args.get("channelName");
        title = args.get("title");
        subtitle = args.get("subtitle");
        // Only a real Boolean true counts: null, a missing key or the string "true" all give
        // false.
        playing = Boolean.TRUE.equals(args.get("playing"));
        hasPrevNext = Boolean.TRUE.equals(args.get("hasPrevNext"));
        Object given = args.get("labels");
        // A missing labels entry becomes an empty map, so readers need no null check.
        labels = given != null ? given : Collections.emptyMap();
    }
}
