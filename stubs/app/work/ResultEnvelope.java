// Stand-in for a result envelope of the merged library code.
package app.work;

import app.media.MediaRequest;

public final class ResultEnvelope {
    public ResultEnvelope(MediaRequest request, Object result) {
    }
}
