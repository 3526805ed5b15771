package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK (a service that can't be had here): receives push messages. A
 * notification message is shown in the system's notifications; tapped, it opens the activity that
 * the message names ({@code after_open} "go_activity"), else the app's launcher, with the message's
 * JSON as the extra {@code body}.
 */
public class UmengMessageHandler {
    public static final String DISPLAY_TYPE_CUSTOM = "custom";

    /** Hands a message to {@link #dealWithCustomMessage} or {@link #dealWithNotificationMessage}. */
    public void handleMessage(Context context, UMessage msg) {
        if (DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
        } else {
            dealWithNotificationMessage(context, msg);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Intent open = "go_activity".equals(msg.after_open) ? new Intent().setClassName(context, msg.activity)
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("body", msg.getRaw().toString());
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("umeng", "Push", NotificationManager.IMPORTANCE_DEFAULT));
        int id = msg.msg_id.hashCode();
        manager.notify(id, new Notification.Builder(context, "umeng").setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(msg.title).setContentText(msg.text).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)).build());
    }
}
