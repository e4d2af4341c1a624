/*
 * Records when the screen goes off. On any other action, it reopens the lock screen if the screen
 * stayed off longer than the saved time_out. MyService registers and unregisters the shared
 * instance from getInstance, so both calls see the same object.
 */
package com.soldavel.forronaldo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soldavel.forronaldo.activity.LockHasPasscode;
import com.soldavel.forronaldo.activity.LockNoPasscode;

public class ScreenOn extends BroadcastReceiver{
    public static ScreenOn instance;

    /**
     * Lazily creates one shared receiver, because unregisterReceiver only works on the exact
     * object that was passed to registerReceiver.
     */
    public static ScreenOn getInstance() {
        if (instance == null){
            instance = new ScreenOn();
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        if(intent.getAction().equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)){
            editor.putLong("time_last_off", System.currentTimeMillis());
            editor.commit();
        }else{
            //screen on
            //if time last off > time out => start new acivtyt
            long time_last_off=sharedPreferences.getLong("time_last_off", -1);
            long time_out=sharedPreferences.getLong("time_out", -1);
            // Example: off at 10,000 ms and on at 14,000 ms with time_out 5,000 gives 4,000, which
            // is within the timeout, so there is no lock. With no saved time_out, the default -1
            // fails this test for any elapsed time, so the lock always opens. With no saved off
            // time, the default -1 makes the elapsed time larger than any timeout.
            if(System.currentTimeMillis()-time_last_off<= time_out){
                return;
            }else{

                if (sharedPreferences.getBoolean("activate_lock",true)){
                    Intent lock;
                    if(sharedPreferences.getBoolean("enable_passcode", false)){
                        // The isShowing flags keep a second lock activity from stacking on one
                        // already displayed.
                        if(LockHasPasscode.isShowing)return;
                        lock = new Intent(context, LockHasPasscode.class);
                    }else{
                        if(LockNoPasscode.isShowing)return;
                        lock= new Intent(context, LockNoPasscode.class);
                    }
                    lock.setFlags(Intent.FLAG_FROM_BACKGROUND|Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(lock);
                }

            }
        }
    }
}
