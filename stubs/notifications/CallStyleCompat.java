// Stand-in for AndroidX core's NotificationCompat.CallStyle: the platform CallStyle from API 31, plain actions before.
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;

import app.notification.PersonCompat;

public final class CallStyleCompat {
    public final int callType;
    public final PersonCompat person;
    public final PendingIntent hangUpIntent;
    public final PendingIntent declineIntent;
    public final PendingIntent answerIntent;
    public boolean isVideo;

    // callType: 1 incoming (decline, answer), else ongoing (hang up).
    public CallStyleCompat(int callType, PersonCompat person, PendingIntent hangUpIntent,
            PendingIntent declineIntent, PendingIntent answerIntent) {
        this.callType = callType;
        this.person = person;
        this.hangUpIntent = hangUpIntent;
        this.declineIntent = declineIntent;
        this.answerIntent = answerIntent;
    }

    void apply(Notification.Builder builder) {
        if (Build.VERSION.SDK_INT >= 31) {
            var who = person.toPerson();
            builder.setStyle((callType == 1 ? Notification.CallStyle.forIncomingCall(who, declineIntent, answerIntent)
                    : Notification.CallStyle.forOngoingCall(who, hangUpIntent)).setIsVideo(isVideo));
        } else if (callType == 1) {
            // Before API 31 these actions have no icon and fixed English labels, whereas
            // AndroidX's CallStyle gives them its own icons and localized labels.
            builder.addAction(new Notification.Action.Builder(null, "Decline", declineIntent).build());
            builder.addAction(new Notification.Action.Builder(null, "Answer", answerIntent).build());
        } else {
            builder.addAction(new Notification.Action.Builder(null, "Hang Up", hangUpIntent).build());
        }
    }
}
