package com.dallavex.nyansan;

import a0.PermissionCompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dallavex.nyansan111.R;

import s6.NullChecks;

import z.NotificationBuilderCompat;
import z.BuilderCompat;
import z.NotificationManagerCompat;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent intent2 = new Intent(context, MainActivity.class);
        intent2.setFlags(268468224);
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent2, 67108864);
        NullChecks.checkParameter(context);
        NotificationBuilderCompat notificationBuilderCompat = new NotificationBuilderCompat(context);
        notificationBuilderCompat.title = NotificationBuilderCompat.limitLength("NyamSam");
        notificationBuilderCompat.text = NotificationBuilderCompat.limitLength("We miss you!");
        Notification notification = notificationBuilderCompat.notification;
        notification.icon = R.mipmap.ic_launcher;
        notificationBuilderCompat.contentIntent = activity;
        notification.flags |= 16;
        notificationBuilderCompat.priority = 0;
        NotificationManagerCompat notificationManagerCompat = new NotificationManagerCompat(context);
        if (PermissionCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        BuilderCompat builderCompat = new BuilderCompat(notificationBuilderCompat);
        builderCompat.compat.getClass();
        int sdk = Build.VERSION.SDK_INT;
        Notification.Builder platformBuilder = builderCompat.builder;
        if (sdk < 26 && sdk < 24) {
            BuilderCompat.Api20Impl.setExtras(platformBuilder, builderCompat.extras);
        }
        Notification built = BuilderCompat.Api16Impl.build(platformBuilder);
        Bundle extras = built.extras;
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // Deliver through the side channel and drop any directly posted copy
            String packageName = context.getPackageName();
            NotificationManagerCompat.NotifyTask task = new NotificationManagerCompat.NotifyTask(packageName, built);
            synchronized (NotificationManagerCompat.LOCK) {
                if (NotificationManagerCompat.sideChannelManager == null) {
                    Context applicationContext = context.getApplicationContext();
                    NotificationManagerCompat.sideChannelManager = new NotificationManagerCompat.SideChannelManager(applicationContext);
                }
                NotificationManagerCompat.sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
            }
            notificationManagerCompat.notificationManager.cancel(null, 200);
        } else {
            notificationManagerCompat.notificationManager.notify(null, 200, built);
        }
    }
}
