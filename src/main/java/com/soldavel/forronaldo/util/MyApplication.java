package com.soldavel.forronaldo.util;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.soldavel.forronaldo.service.MyService;

/**
 * Starts the screen watch whenever the app's process runs, and holds the blurred copy of the
 * applied background for the passcode page.
 */
public class MyApplication extends Application {
    /**
     * Static, so it lasts as long as the process does, and it is null until assigned.
     */
    public static Bitmap blurredBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs on every process start, so the service starts again whenever the process is
        // recreated.
        Intent service = new Intent(this, MyService.class);
        // From API 26 a service started from the background must go foreground, which MyService
        // does in its onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }
    }
}
