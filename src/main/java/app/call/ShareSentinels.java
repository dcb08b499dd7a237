/*
 * Holds one immutable marker map that stands in for a shared file's entry.
 */
package app.call;

import java.util.Collections;
import java.util.Map;

public final class ShareSentinels {
    // Stands for a shared file that was too large to copy.
    public static final Map TOO_LARGE = Collections.singletonMap("tooLarge", Boolean.TRUE);
}
