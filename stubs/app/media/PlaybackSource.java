// Stand-in for a library source whose details list entries (renamed).
package app.media;

import java.util.List;

public interface PlaybackSource {
    Details details();

    final class Details {
        public List entries;
    }
}
