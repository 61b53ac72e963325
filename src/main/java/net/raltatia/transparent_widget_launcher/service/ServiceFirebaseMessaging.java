package net.raltatia.transparent_widget_launcher.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;

import net.raltatia.transparent_widget_launcher.R;

import unnamed.IntentFactory;
import unnamed.qm0;
import unnamed.rb1;
import unnamed.sb1;
import unnamed.sn1;
import unnamed.te;
import unnamed.tn1;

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
    public final void c(tn1 remoteMessage) {
        Bundle extras = remoteMessage.d;
        // The notification part is built from the extras once and cached in f, so later reads
        // reuse it.
        if (remoteMessage.f == null && qm0.D(extras)) {
            remoteMessage.f = new sn1(new qm0(extras));
        }
        sn1 notification = remoteMessage.f;
        // A message needs both a title and a body; if either is missing, nothing is posted.
        if (notification != null) {
            String title = notification.a;
            if (title != null) {
                if (notification == null && qm0.D(extras)) {
                    remoteMessage.f = new sn1(new qm0(extras));
                }
                sn1 bodyNotification = remoteMessage.f;
                if (bodyNotification != null) {
                    String body = bodyNotification.b;
                    if (body != null) {
                        Context context = getApplicationContext();
                        String channelId = "news_developer"; // NON-NLS
                        // With a fixed ID each new message replaces the previous notification, and
                        // the same request code reuses one PendingIntent slot.
                        int notificationId = 999;
                        // 送信データから予約済みのキーを除いたものを取り出す
                        if (remoteMessage.e == null) {
                            te filtered = new te(0);
                            for (String key : extras.keySet()) {
                                Object value = extras.get(key);
                                if (value instanceof String) {
                                    String text = (String) value;
                                    // Only String values are kept, and reserved keys are left out,
                                    // so the intent receives only the sender's own data.
                                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                                        filtered.put(key, text);
                                    }
                                }
                            }
                            // Cached on the message, so the filtering runs at most once per
                            // message.
                            remoteMessage.e = filtered;
                        }
                        // A copy, so the map cached in e stays unchanged whatever is later done
                        // with data.
                        HashMap data = new HashMap<>(remoteMessage.e);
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
                        sb1 builder = new sb1(context, channelId);
                        builder.m = channelId;
                        builder.t.icon = R.drawable.ic_news_developer;
                        builder.p = context.getColor(R.color.ic_launcher_background);
                        builder.e = sb1.b(title);
                        builder.f = sb1.b(body);
                        rb1 style = new rb1();
                        style.b = sb1.b(body);
                        builder.e(style);
                        builder.g = pendingIntent;
                        builder.c(true);
                        notificationManager.notify(notificationId, builder.a());
                    }
                }
            }
        }
    }
}
