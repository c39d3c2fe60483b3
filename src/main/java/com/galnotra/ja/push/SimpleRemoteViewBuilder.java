/*
 * Posts a status-bar notification with a custom layout built from the "message", "badge" and
 * "push_id" extras of a received intent. The caller must set layoutId, layoutTextViewId and
 * iconDrawableId before calling showRemoteView. That call fills the layout's text view with the
 * message and makes a tap open the given activity class with the same extras.
 */
package com.galnotra.ja.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class SimpleRemoteViewBuilder {

    private String message;

    private String badge;

    private String pushId;

    public int layoutId;

    public int layoutTextViewId;

    public int iconDrawableId;

    public SimpleRemoteViewBuilder(Intent intent) {
        this.message = intent.getStringExtra("message");
        this.badge = intent.getStringExtra("badge");
        this.pushId = intent.getStringExtra("push_id");
    }

    public void showRemoteView(Context ctx, Class<?> cls) {
        final Intent itt = new Intent(ctx, cls);
        itt.putExtra("message", message);
        // Badge and push id are copied forward only when present; the message is always copied,
        // even if null.
        if (pushId != null) itt.putExtra("push_id", pushId);
        if (badge != null) itt.putExtra("badge", badge);
        itt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        final NotificationManager manager =
                (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = new Notification(iconDrawableId, message, System.currentTimeMillis());
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        // The push id doubles as notification id and PendingIntent request code, so a repeated
        // push id replaces the earlier notification. Without one, the current time truncated to
        // int is used. A non-numeric push_id throws NumberFormatException here.
        final int notifyId = pushId != null ? Integer.parseInt(pushId) : (int) System.currentTimeMillis();

        // FLAG_UPDATE_CURRENT makes a PendingIntent with the same request code carry the new
        // extras instead of the old ones.
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, notifyId, itt,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notification.contentIntent = contentIntent;

        final RemoteViews contentView =
                new RemoteViews(ctx.getPackageName(), layoutId);
        contentView.setTextViewText(layoutTextViewId, message);

        notification.contentView = contentView;

        manager.notify(notifyId, notification);
    }
}
