// Stand-in for a media session callback.
package app.session;

import app.images.SessionHolder;
import app.surface.Labels;

public final class SessionCallback {
    public SessionHolder sessionHolder;
    public Labels labels;
}
