/*
 * Runs as a started service that keeps ScreenOn registered for screen on and off broadcasts while
 * the service lives. On Android O and later it moves itself to the foreground with an ongoing
 * notification on its own channel. onDestroy unregisters the receiver.
 */
package com.soldavel.forronaldo.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.soldavel.forronaldo.R;
import com.soldavel.forronaldo.broadcast.ScreenOn;

public class MyService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is only started.
        return null;
    }

    /**
     * Returns the channel id that the foreground notification uses, and on O and later also
     * creates the channel. Because setImportance runs before createNotificationChannel, the
     * channel is created with IMPORTANCE_NONE, not HIGH.
     */
    public final String ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel("my_service", "Lock Screen Background Service",
                            NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.BLUE);
            channel.setImportance(NotificationManager.IMPORTANCE_NONE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager mgr=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            mgr.createNotificationChannel(channel);
        }

        return "my_service";
    }



    public MyService() {
        //This constructor is intentionally empty. Nothing special is needed here.
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The service is being created
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new NotificationCompat.Builder(this, ensureNotificationChannel());
            } else {
                builder = new NotificationCompat.Builder(this, "");
            }

            // Notification id 1 with an ongoing, minimum-priority notification keeps the service
            // in the foreground.
            startForeground(1,builder
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build());

        }
        else {
            Intent serviceIntent=new Intent(this, MyService.class);
            startService(serviceIntent);
        }

        // Build & Register SCREEN_ON & SCREEN_OFF Receiver
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        // Screen on and off broadcasts reach only receivers registered in code, which is why the
        // receiver is attached here.
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // The highest priority places this receiver ahead of others for the same broadcasts.
        intentFilter.setPriority(Integer.MAX_VALUE);

        // The shared instance from getInstance is used so that onDestroy unregisters the same
        // object.
        registerReceiver(ScreenOn.getInstance(), intentFilter);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop receiving Screen On/Off
        unregisterReceiver(ScreenOn.getInstance());
        // The service is no longer used and is being destroyed
    }

}
