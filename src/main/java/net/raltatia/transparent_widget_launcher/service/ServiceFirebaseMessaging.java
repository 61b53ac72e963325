package net.raltatia.transparent_widget_launcher.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;

import net.raltatia.transparent_widget_launcher.R;

import unnamed.IntentFactory;

/**
 * リモート通知のハンドリングを実装します
 */
public final class ServiceFirebaseMessaging extends FirebaseMessagingService {
    /**
     * 通知時に呼び出されます
     *
     * @param remoteMessage 送信データ
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The notification part is built from the extras once and cached, so later reads
        // reuse it.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A message needs both a title and a body; if either is missing, nothing is posted.
        if (notification != null) {
            String title = notification.getTitle();
            if (title != null) {
                RemoteMessage.Notification bodyNotification = remoteMessage.getNotification();
                if (bodyNotification != null) {
                    String body = bodyNotification.getBody();
                    if (body != null) {
                        Context context = getApplicationContext();
                        String channelId = "news_developer"; // NON-NLS
                        // With a fixed ID each new message replaces the previous notification, and
                        // the same request code reuses one PendingIntent slot.
                        int notificationId = 999;
                        // 送信データから予約済みのキーを除いたものを取り出す
                        // Only String values are kept, and reserved keys are left out,
                        // so the intent receives only the sender's own data.
                        // Cached on the message, so the filtering runs at most once per
                        // message.
                        // A copy, so the cached map stays unchanged whatever is later done
                        // with data.
                        HashMap data = new HashMap<>(remoteMessage.getData());
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        // Channels are required on API 26 and later. It is only created when
                        // missing, so its name is fixed at first creation.
                        if (notificationManager.getNotificationChannel(channelId) == null) {
                            notificationManager.createNotificationChannel(new NotificationChannel(
                                    channelId, context.getString(R.string.channel_news_developer),
                                    NotificationManager.IMPORTANCE_DEFAULT));
                        }
                        Intent intent = IntentFactory.createIntent(context, data);
                        // FLAG_UPDATE_CURRENT replaces the extras of the intent already held under
                        // request code 999; FLAG_IMMUTABLE is required when targeting API 31 or
                        // later.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE); // IMMUTABLE
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
                        builder.setChannelId(channelId);
                        builder.setSmallIcon(R.drawable.ic_news_developer);
                        builder.setColor(context.getColor(R.color.ic_launcher_background));
                        builder.setContentTitle(title);
                        builder.setContentText(body);
                        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                        style.bigText(body);
                        builder.setStyle(style);
                        builder.setContentIntent(pendingIntent);
                        builder.setAutoCancel(true);
                        notificationManager.notify(notificationId, builder.build());
                    }
                }
            }
        }
    }
}
