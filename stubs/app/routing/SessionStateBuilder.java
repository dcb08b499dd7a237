// Stand-in for a media session state builder of the merged library code.
package app.routing;

import collect.ListBuilder;
import app.session.SessionError;
import app.session.SessionState;

public final class SessionStateBuilder {
    public int status;
    public Object errors = new ListBuilder(4);
    public String title;
    public String subtitle;
    public SessionError error;

    public void reset() {
        status = 0;
        errors = new ListBuilder(4);
        title = null;
        subtitle = null;
        error = null;
    }

    public SessionState build() {
        return new SessionState();
    }
}
