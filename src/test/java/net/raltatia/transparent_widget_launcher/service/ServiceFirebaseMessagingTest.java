/*
 * Feeds hand-built RemoteMessage bundles straight into ServiceFirebaseMessaging.onMessageReceived
 * and inspects the shadow NotificationManager. One test checks that two messages leave a single
 * notification, which carries the later title and body, the expected channel and a content intent
 * to ActivityMain. That intent holds the sender's data keys but none of the reserved FCM keys. The
 * other test checks that a message without a body posts nothing.
 */
package net.raltatia.transparent_widget_launcher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import net.raltatia.transparent_widget_launcher.ui.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceFirebaseMessagingTest {

    /** A message as FCM delivers it: reserved keys, the notification part and the sender's data. */
    private static RemoteMessage message(String title, String body, String page) {
        // Mixes reserved keys with one sender key, "page", so the tests can check which keys the
        // service copies into the notification's intent.
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("google.message_id", "m1");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        // A null body leaves the body key out entirely, which is the case the second test uses.
        if (body != null) {
            bundle.putString("gcm.n.body", body);
        }
        bundle.putString("page", page);
        return new RemoteMessage(bundle);
    }

    private static NotificationManager manager() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @Test
    public void postsOneNotificationThatOpensTheLauncherWithTheSendersData() {
        // setupService creates the service through its lifecycle, so it has a context for posting
        // notifications.
        ServiceFirebaseMessaging service = Robolectric.setupService(ServiceFirebaseMessaging.class);
        service.onMessageReceived(message("Hello", "First news", "one"));
        service.onMessageReceived(message("Hello again", "Second news", "two"));

        // Two messages but one notification: the second is posted under the same id, 999, and
        // replaces the first, as the later title and body below confirm.
        assertEquals(1, shadowOf(manager()).size());
        Notification notification = shadowOf(manager()).getNotification(999);
        assertEquals("news_developer", notification.getChannelId());
        assertEquals("Hello again", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Second news", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // getSavedIntent exposes the Intent wrapped inside the notification's PendingIntent.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ActivityMain.class.getName(), intent.getComponent().getClassName());
        assertEquals("two", intent.getStringExtra("page"));
        // The reserved keys from the bundle must be filtered out, so only sender data such as
        // "page" reaches ActivityMain.
        assertFalse(intent.hasExtra("from"));
        assertFalse(intent.hasExtra("google.message_id"));
        assertFalse(intent.hasExtra("gcm.n.title"));
    }

    @Test
    public void messageWithoutBodyPostsNothing() {
        Robolectric.setupService(ServiceFirebaseMessaging.class).onMessageReceived(message("Hello", null, "one"));

        // getAllNotifications being empty shows nothing was posted, not even under a different id.
        assertTrue(shadowOf(manager()).getAllNotifications().isEmpty());
    }
}
