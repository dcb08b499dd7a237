// Stand-in for Firebase's FirebaseMessagingService; push messaging is not rebuilt.
package com.google.firebase.messaging;

import android.content.Intent;

public interface FirebaseMessagingService {
    void a(Intent intent);

    void b(Intent intent);
}
