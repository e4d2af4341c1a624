/*
 * Checks when the lock screens appear and how they unlock, under Robolectric. A screen-off
 * broadcast records time_last_off, and a later screen-on starts LockNoPasscode or LockHasPasscode,
 * picked by enable_passcode, only once time_out has passed, while activate_lock is on and not
 * while a lock is resumed; boot picks between them the same way. Both lock activities keep static
 * isShowing flags and use the static blurred background, so reset() clears them before each test.
 */
package com.soldavel.forronaldo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavel.forronaldo.activity.LockHasPasscode;
import com.soldavel.forronaldo.activity.LockNoPasscode;
import com.soldavel.forronaldo.broadcast.BootComlepeReceiver;
import com.soldavel.forronaldo.broadcast.ScreenOn;
import com.soldavel.forronaldo.service.MyService;
import com.soldavel.forronaldo.util.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void reset() {
        // The static flags and blurred bitmap survive between tests, so each test starts with no
        // lock marked as showing and no blur.
        LockNoPasscode.isShowing = false;
        LockHasPasscode.isShowing = false;
        MyApplication.blurredBackground = null;
    }

    String screenOn() {
        // Sends screen-on, idles so registered receivers run, and returns the started lock's class
        // name or null; reading the intent also removes it from the queue.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void theRunningServiceShowsTheLockThatFitsAfterTheTimeout() {
        // The app's start starts the service, and the service registers the screen watch.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(MyService.class).create();
        // A 10000 ms timeout: a screen-on within 10 s of screen-off must not lock.
        prefs.edit().putLong("time_out", 10000L).commit();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // The off time is stamped from the current clock, within 5 s of now.
        assertTrue(System.currentTimeMillis() - prefs.getLong("time_last_off", 0) < 5000);
        assertNull(screenOn());

        // Backdating the off time by 20000 ms exceeds the 10000 ms timeout, so the next screen-on
        // starts the lock.
        prefs.edit().putLong("time_last_off", System.currentTimeMillis() - 20000).commit();
        assertEquals(LockNoPasscode.class.getName(), screenOn());
        ActivityController<LockNoPasscode> shown = Robolectric.buildActivity(LockNoPasscode.class).setup();
        // With a lock resumed, another screen-on starts nothing.
        assertNull(screenOn());
        // Left without unlocking (Home), the lock comes back with the next screen-on.
        shown.pause().stop();
        assertEquals(LockNoPasscode.class.getName(), screenOn());
        prefs.edit().putBoolean("enable_passcode", true).commit();
        // With enable_passcode on, the same trigger picks the passcode lock.
        assertEquals(LockHasPasscode.class.getName(), screenOn());
        prefs.edit().putBoolean("activate_lock", false).commit();
        // With activate_lock off, screen-on starts neither lock.
        assertNull(screenOn());
    }

    @Test
    public void bootShowsTheLockThatFits() {
        // Boot picks between the two locks by enable_passcode, just as screen-on does.
        new BootComlepeReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(LockNoPasscode.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        prefs.edit().putBoolean("enable_passcode", true).commit();
        new BootComlepeReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(LockHasPasscode.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipingToTheEmptyPageUnlocks() {
        LockNoPasscode lock = Robolectric.setupActivity(LockNoPasscode.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LockNoPasscode.isShowing);
        // The lock opens on page 1, and FLAG_FULLSCREEN is set while enable_status_bar keeps its
        // default.
        assertEquals(1, LockNoPasscode.getPager(lock).getCurrentItem());
        assertTrue((lock.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        lock.onBackPressed();
        // Back does not close the lock.
        assertFalse(lock.isFinishing());
        // Moving to page 0 unlocks: the activity finishes, clears isShowing and, with vibration at
        // its default, vibrates for 50 ms.
        LockNoPasscode.getPager(lock).setCurrentItem(0);
        assertTrue(lock.isFinishing());
        assertFalse(LockNoPasscode.isShowing);
        assertEquals(50, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void aRingingCallUnlocksWhenCallsCanBeRead() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Showing the status bar drops FLAG_FULLSCREEN, and with vibration off the unlock below
        // must not vibrate.
        prefs.edit().putBoolean("enable_status_bar", true).putBoolean("enable_vibrate", false).commit();
        LockNoPasscode lock = Robolectric.setupActivity(LockNoPasscode.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, lock.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The lock holds its own telephonyManager; setting its shadow to RINGING and idling
        // delivers the call-state change, which finishes the lock.
        shadowOf(lock.telephonyManager).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lock.isFinishing());
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void onlyTheStoredCodeUnlocksThePad() {
        // After a restart the applied background is blurred again for the pad.
        prefs.edit().putString("passcode", "123456").putBoolean("enable_passcode", true)
                .putInt("background_resource_id", R.drawable.bg_red).putBoolean("background_resource_boolean", true).commit();
        LockHasPasscode lock = Robolectric.setupActivity(LockHasPasscode.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The lock opens on page 1 with the lock icon shown; page 0, the pad, hides it.
        assertEquals(1, LockHasPasscode.getPager(lock).getCurrentItem());
        assertEquals(View.VISIBLE, LockHasPasscode.getLockIcon(lock).getVisibility());
        LockHasPasscode.getPager(lock).setCurrentItem(0, false);
        assertEquals(View.GONE, LockHasPasscode.getLockIcon(lock).getVisibility());
        // The pad root's background uses MyApplication's static bitmap object itself.
        assertSame(MyApplication.blurredBackground, ((BitmapDrawable) lock.findViewById(R.id.padRoot).getBackground()).getBitmap());
        assertNotNull(MyApplication.blurredBackground);

        SettingsTest.type(lock, "12345");
        // Five digits show pas5.
        assertEquals(R.drawable.pas5, SettingsTest.dots(lock));
        SettingsTest.type(lock, "9");
        // A sixth digit that makes a wrong code keeps the lock and shows pas7; since the single x
        // below then acts as the no-digit cancel, the wrong entry has also been emptied.
        assertFalse(lock.isFinishing());
        assertEquals(R.drawable.pas7, SettingsTest.dots(lock));
        // Cancel with no digits goes back to the lock page.
        SettingsTest.type(lock, "x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, LockHasPasscode.getPager(lock).getCurrentItem());
        // The stored six digits unlock and clear isShowing.
        SettingsTest.type(lock, "123456");
        assertTrue(lock.isFinishing());
        assertFalse(LockHasPasscode.isShowing);
    }

    @Test
    public void theLockPageShowsTheSettings() {
        LockNoPasscode lock = Robolectric.setupActivity(LockNoPasscode.class);
        // With no preferences set, the slide text is the default string and the clock shows
        // two-digit hours and minutes.
        assertEquals(lock.getString(R.string.slidetounlock), ((TextView) lock.findViewById(R.id.tvUnlockText)).getText().toString());
        assertTrue(((TextView) lock.findViewById(R.id.tvTime)).getText().toString().matches("\\d\\d:\\d\\d"));

        // unock_text, time_format and the background keys are written before a second launch reads
        // them.
        prefs.edit().putString("unock_text", "Swipe").putBoolean("time_format", true)
                .putInt("background_resource_id", R.drawable.bg_red).putBoolean("background_resource_boolean", true).commit();
        lock = Robolectric.setupActivity(LockNoPasscode.class);
        assertEquals("Swipe", ((TextView) lock.findViewById(R.id.tvUnlockText)).getText().toString());
        // With time_format on, hours may be one digit and an AM or PM marker follows; \W+ accepts
        // whatever non-word separator the locale puts before it, and the optional dots allow forms
        // like a.m.
        assertTrue(((TextView) lock.findViewById(R.id.tvTime)).getText().toString().matches("\\d{1,2}:\\d\\d\\W+[AaPp]\\.?[Mm]\\.?"));
        // The background image is built from the stored resource id.
        assertEquals(R.drawable.bg_red, shadowOf(((ImageView) lock.findViewById(R.id.imgBackground)).getDrawable()).getCreatedFromResId());
    }
}
