/*
 * Checks the reminder that a broadcast to AlarmReceiver triggers. With POST_NOTIFICATIONS granted,
 * a notification with id 200 is posted: title, text and small icon set, auto-cancel on, opening
 * MainActivity. Without the permission, nothing is posted. Each broadcast is followed by an idle
 * so work posted to the main looper runs before the checks.
 */
package com.dallavex.nyansan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dallavex.nyansan111.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    private void remind() {
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        // Runs what the receiver posted to the main looper before the checks read the notification
        // manager.
        Host.idle(0);
    }

    @Test
    public void reminderPostsANotificationThatOpensTheApp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        remind();
        Notification notification = notifications.getNotification(200);
        assertEquals("NyamSam", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("We miss you!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Masking with FLAG_AUTO_CANCEL checks only that bit, whatever other flags are set.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void reminderWithoutThePermissionPostsNothing() {
        // No permission is granted in this test, so the receiver posts nothing.
        remind();
        assertEquals(0, notifications.size());
        assertNull(notifications.getNotification(200));
    }
}
