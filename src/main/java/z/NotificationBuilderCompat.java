package z;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * NotificationCompat.Builder under the names AlarmReceiver uses: the fields hold what the
 * notification shows until BuilderCompat turns them into a platform Notification.Builder.
 */
public final class NotificationBuilderCompat {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence text;
    public PendingIntent contentIntent;
    public int priority;

    public NotificationBuilderCompat(Context context) {
        this.context = context;
        notification.when = System.currentTimeMillis();
    }

    /** Cuts text longer than the platform keeps. */
    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }
}
