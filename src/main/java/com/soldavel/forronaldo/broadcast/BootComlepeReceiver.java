/*
 * Opens the lock screen when a broadcast arrives, choosing the passcode or no-passcode activity
 * from the default shared preferences.
 */
package com.soldavel.forronaldo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soldavel.forronaldo.activity.LockHasPasscode;
import com.soldavel.forronaldo.activity.LockNoPasscode;

public class BootComlepeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences=PreferenceManager.getDefaultSharedPreferences(context);
        // activate_lock defaults to true, so the lock opens unless the setting was turned off.
        // enable_passcode defaults to false.
        if (sharedPreferences.getBoolean("activate_lock",true)){
            Intent lock;
            if(sharedPreferences.getBoolean("enable_passcode", false)){
                lock = new Intent(context, LockHasPasscode.class);
            }else{
                lock= new Intent(context, LockNoPasscode.class);
            }

            // NEW_TASK is needed because a receiver's context is not an activity and has no task
            // to start into.
            lock.setFlags(Intent.FLAG_FROM_BACKGROUND|Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lock);
        }
    }
}
