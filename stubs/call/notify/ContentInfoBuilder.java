// Stand-in for AndroidX ContentInfoCompat.BuilderCompat (renamed).
package call.notify;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    void setFlags2(int flags);

    void setLinkUri2(Uri uri);

    void setExtras(Bundle extras);

    ContentPayload build();
}
