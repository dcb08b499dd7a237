// Stand-in for a library intent handler (renamed).
package share;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
