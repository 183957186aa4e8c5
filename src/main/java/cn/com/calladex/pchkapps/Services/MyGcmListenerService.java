/*
 * Shows a system notification for each incoming GCM message. The notification's title and text
 * come from the message's "title" and "message" entries. Tapping it opens MainActivity with the
 * message's "link" and "id" plus a fromNotification flag. On Android O and later the "channel-01"
 * channel is created first, because those versions post notifications only through a channel.
 */
package cn.com.calladex.pchkapps.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.util.Logger;

import cn.com.calladex.pchkapps.R;
import cn.com.calladex.pchkapps.activity.MainActivity;

import com.google.android.gms.gcm.GcmListenerService;

public class MyGcmListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
        Logger.info("onMessageReceived");
        String message = data.getString("message");
        String title = data.getString("title");

        // Logs only the key names, not their values.
        for (String key : data.keySet()) {
            Log.d("myApplication", key + " is a key in the bundle");
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from API 26, and creating a channel whose id already exists does not
        // add a second one, so calling this on every message keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Bundle.getString gives null for an absent key, so a message lacking title or message
        // still posts, just without that text.
        NotificationCompat.Builder mBuilder = new
                NotificationCompat.Builder(this,"channel-01")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message);

        // MainActivity opens what the message is about: a news item, or a coupon's redeem screen.
        Intent resultIntent = new Intent(this, MainActivity.class).putExtra("fromNotification", true)
                .putExtra("link", data.getString("link")).putExtra("id", data.getString("id"));
        // TaskStackBuilder gives the opened MainActivity a back stack built from the app's parent
        // activity declarations.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(resultIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with this message's link and id.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);

        // The fixed id 1 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(1, mBuilder.build());
    }

}
