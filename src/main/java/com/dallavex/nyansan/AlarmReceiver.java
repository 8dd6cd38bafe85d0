/*
 * Posts a fixed "We miss you!" notification whenever this receiver gets a broadcast, and tapping
 * it opens MainActivity. onReceive fills a compat notification builder, returns early if
 * notification permission is not granted, builds a platform Notification, and then either queues
 * it on a shared side-channel handler or posts it directly under id 200.
 */
package com.dallavex.nyansan;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.dallavex.nyansan111.R;

import z.NotificationBuilderCompat;
import z.BuilderCompat;
import z.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent openIntent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TASK makes
        // the tap open MainActivity on an emptied task.
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Android 12 and later require a mutability flag, and request code 0 means repeated alarms
        // share one matching PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, openIntent,
                PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullParameter(context, "context");
        NotificationBuilderCompat notificationBuilderCompat = new NotificationBuilderCompat(context);
        notificationBuilderCompat.title = NotificationBuilderCompat.limitLength("NyamSam");
        notificationBuilderCompat.text = NotificationBuilderCompat.limitLength("We miss you!");
        Notification notification = notificationBuilderCompat.notification;
        notification.icon = R.mipmap.ic_launcher;
        notificationBuilderCompat.contentIntent = contentIntent;
        // Auto-cancel makes the notification disappear once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationBuilderCompat.priority = Notification.PRIORITY_DEFAULT;
        NotificationManagerCompat notificationManagerCompat = new NotificationManagerCompat(context);
        // Every builder field is already set before this check, but nothing is built or posted
        // without the permission.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        BuilderCompat builderCompat = new BuilderCompat(notificationBuilderCompat);
        int sdk = Build.VERSION.SDK_INT;
        Notification.Builder platformBuilder = builderCompat.builder;
        // Below API 24 the extras are copied onto the platform builder here; on newer versions
        // this step is skipped.
        if (sdk < 24) {
            BuilderCompat.Api20Impl.setExtras(platformBuilder, builderCompat.extras);
        }
        Notification built = BuilderCompat.Api16Impl.build(platformBuilder);
        Bundle extras = built.extras;
        // Extras can be null, which sends the notification down the direct path.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // Deliver through the side channel and drop any directly posted copy
            String packageName = context.getPackageName();
            NotificationManagerCompat.NotifyTask task = new NotificationManagerCompat.NotifyTask(packageName, built);
            // The lock ensures one side-channel manager is created lazily and shared, and it uses
            // the application context so it does not keep this receiver's context.
            synchronized (NotificationManagerCompat.LOCK) {
                if (NotificationManagerCompat.sideChannelManager == null) {
                    Context applicationContext = context.getApplicationContext();
                    NotificationManagerCompat.sideChannelManager = new NotificationManagerCompat.SideChannelManager(applicationContext);
                }
                NotificationManagerCompat.sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
            }
            notificationManagerCompat.notificationManager.cancel(null, 200);
        } else {
            // Reusing tag null and id 200 replaces an earlier notification instead of stacking
            // another.
            notificationManagerCompat.notificationManager.notify(null, 200, built);
        }
    }
}
