/*
 * Copies what a NotificationBuilderCompat holds into a platform Notification.Builder, once, in the
 * constructor. That covers the time, icon, title, text, content intent, auto-cancel and priority.
 * A separate extras bundle travels with it. The two nested helpers wrap setExtras and build, so a
 * caller can attach the extras and then build the Notification.
 */
package z;

import android.app.Notification;
import android.os.Bundle;

/** Turns a NotificationBuilderCompat into a platform Notification.Builder. */
public final class BuilderCompat {
    public final NotificationBuilderCompat compat;
    public final Notification.Builder builder;
    public final Bundle extras = new Bundle();

    @SuppressWarnings("deprecation")
    public BuilderCompat(NotificationBuilderCompat compat) {
        this.compat = compat;
        Notification notification = compat.notification;
        // Auto-cancel is on exactly when the FLAG_AUTO_CANCEL bit is set in the compat
        // notification's flags.
        builder = new Notification.Builder(compat.context)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(compat.title)
                .setContentText(compat.text)
                .setContentIntent(compat.contentIntent)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setPriority(compat.priority);
    }

    public static final class Api20Impl {
        private Api20Impl() {
        }

        public static void setExtras(Notification.Builder builder, Bundle extras) {
            builder.setExtras(extras);
        }
    }

    public static final class Api16Impl {
        private Api16Impl() {
        }

        public static Notification build(Notification.Builder builder) {
            return builder.build();
        }
    }
}
