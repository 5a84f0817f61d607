/*
 * Stores each new push token under "push_token" and sends a local FCM_REGISTRATION_COMPLETE
 * broadcast for listeners to pick up. It turns each data message into a notification that, when
 * tapped, opens MainActivity with the message text and type as extras.
 */
package com.tcs.tatasteel.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.base.android.common.helper.util.StorageUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.activity.MainActivity;

import java.util.Map;

/** Receives the push token (kept for the middleware registration) and the push messages, shown as notifications that open MainActivity. */
public class MarathonMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        StorageUtils.putString(this, "push_token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("FCM_REGISTRATION_COMPLETE"));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        // The data key and the extra key both come from the same string resource, so the text is
        // read and passed on under one name.
        String text = data.get(getString(R.string.push_message));
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(getString(R.string.push_message), text);
        intent.putExtra(getString(R.string.push_type), data.get(getString(R.string.push_type)));
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity, so the
        // tap lands on MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so tapping an older notification opens the newest message.
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("push", getString(R.string.notification_title),
                NotificationManager.IMPORTANCE_DEFAULT));
        // Every message uses notification id 0, so each new push replaces the notification shown
        // before it.
        manager.notify(0, new NotificationCompat.Builder(this, "push")
                .setSmallIcon(R.drawable.notification_white)
                .setContentTitle(getString(R.string.notification_title))
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }
}
