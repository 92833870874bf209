/*
 * On each start, creates a low-importance channel on Android O and later and posts an ongoing
 * notification that opens MainActivity. It then asks to be restarted if killed. It holds no state
 * and allows no binding.
 */
package com.jalrofen.bikewise.pro.service.cactus;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;

/**
 * Foreground service that keeps the app alive while riding. It only shows a "recording" notification
 * that opens the app.
 */
public class CactusService extends Service {

    /**
     * Fixed ids, so repeated starts replace the same notification instead of adding new ones.
     */
    private static final String CHANNEL_ID = "cactus_riding";
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Re-creating a channel with the same id does not
        // duplicate it, so this can run on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.cactus_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // Same intent and request code 0 on every start, so the system hands back a matching
        // PendingIntent.
        PendingIntent content = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.cactus_riding))
                .setContentIntent(content)
                .setOngoing(true)
                .build();
        // After a startForegroundService launch, the service must enter the foreground promptly.
        // Doing it here covers every start.
        startForeground(NOTIFICATION_ID, notification);
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the ongoing notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; only start and stop control the service.
        return null;
    }
}
