// Stand-in for a Media3 timeline listener (renamed).
package app.player;

import app.tasks.PlaybackController;

public final class TimelineListener {
    public PlaybackController controller;
}
