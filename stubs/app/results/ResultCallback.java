// Stand-in for Firebase's RemoteMessage (renamed); push messaging is not rebuilt.
package app.results;

import android.os.Bundle;
import android.os.Parcel;

public final class ResultCallback {
    public final Bundle data = new Bundle();

    public Object getNotification() {
        // Always null here, whatever data holds, whereas Firebase's RemoteMessage builds a
        // notification when its data carries notification keys.
        return null;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(data);
    }
}
