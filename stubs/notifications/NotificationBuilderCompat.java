// Stand-in for AndroidX core's NotificationCompat.Builder: its fields, built into a platform Notification.
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class NotificationBuilderCompat {
    public final Context context;
    public final String channelId;
    // Holds the small icon and the flags.
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public String category;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public CallStyleCompat style;

    public NotificationBuilderCompat(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void setFlag(int flag, boolean on) {
        notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
    }

    public void setStyle(CallStyleCompat style) {
        this.style = style;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        var builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        // The title and text are passed on as set, without the 5120-character cut that AndroidX's
        // setters apply.
        builder.setSmallIcon(notification.icon).setContentTitle(contentTitle).setContentText(contentText)
                .setCategory(category).setContentIntent(contentIntent);
        if (fullScreenIntent != null) builder.setFullScreenIntent(fullScreenIntent, true);
        if (style != null) style.apply(builder);
        var built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
