// Stand-in for AndroidX ContentInfoCompat.Compat (renamed).
package call.notify;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoExtras {
    ContentInfo getContentInfo();

    int getFlags2();

    ClipData getClip2();

    int getSource2();
}
