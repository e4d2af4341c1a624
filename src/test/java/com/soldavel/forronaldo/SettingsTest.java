/*
 * Drives SettingsActivity's rows and the ChangePassCodeActivity and DisablePass pads under
 * Robolectric, checking the preference each row writes and the intent or request code it starts.
 * Passcode flows run in two steps: settings starts a pad for a result, type() enters keys on the
 * pad, and the pad's result is handed back through receiveResult so settings stores it and updates
 * its rows. type() and dots() are static so LockTest drives its own pad the same way.
 */
package com.soldavel.forronaldo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.soldavel.forronaldo.activity.ChangePassCodeActivity;
import com.soldavel.forronaldo.activity.DisablePass;
import com.soldavel.forronaldo.activity.LockHasPasscode;
import com.soldavel.forronaldo.activity.LockNoPasscode;
import com.soldavel.forronaldo.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Robolectric gives each test a fresh application, so this store starts empty and every read
     * falls back to its default.
     */
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    static void type(Activity pad, String keys) {
        for (char c : keys.toCharArray()) {
            // 'x' presses cancel; any other character c presses the view whose id name is btn
            // followed by c, looked up at run time, so each such character needs a matching id in
            // the layout.
            int id = c == 'x' ? R.id.btnCancel : pad.getResources().getIdentifier("btn" + c, "id", pad.getPackageName());
            pad.findViewById(id).performClick();
        }
    }

    static int dots(Activity pad) {
        // Returns the resource id the dot indicator's drawable was created from, e.g. pas1 after
        // one digit.
        return shadowOf(((ImageView) pad.findViewById(R.id.imgPass)).getDrawable()).getCreatedFromResId();
    }

    SettingsActivity open() {
        return Robolectric.setupActivity(SettingsActivity.class);
    }

    ShadowActivity.IntentForResult clickForResult(SettingsActivity s, int row) {
        s.findViewById(row).performClick();
        // Reading the next started activity removes it, so each call sees only what its own click
        // started.
        return shadowOf(s).getNextStartedActivityForResult();
    }

    Intent click(SettingsActivity s, int row) {
        s.findViewById(row).performClick();
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void togglesFlipTheirBoxAndCommitTheirKey() {
        SettingsActivity s = open();
        // The window's own layout gives the rows room on screen.
        Rect shown = new Rect();
        // getGlobalVisibleRect is false for a view with no visible area, so this checks the first
        // row really has room on screen.
        assertTrue(s.findViewById(R.id.menuActivate).getGlobalVisibleRect(shown) && shown.height() > 0);
        int[][] rows = {{R.id.menuActivate, R.id.cbActivate}, {R.id.menuSound, R.id.cbSound},
                {R.id.menuVibrate, R.id.cbVibrate}, {R.id.menuShowStatusBar, R.id.cbShowStatusBar}};
        String[] keys = {"activate_lock", "enable_sound", "enable_vibrate", "enable_status_bar"};
        // Expected initial states, in the same order as rows and keys.
        boolean[] defaults = {true, true, true, false};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(defaults[i], ((CheckBox) s.findViewById(rows[i][1])).isChecked());
            s.findViewById(rows[i][0]).performClick();
            assertEquals(!defaults[i], ((CheckBox) s.findViewById(rows[i][1])).isChecked());
            // Reading with the default as fallback gives the flipped value only if the click
            // stored the key.
            assertEquals(!defaults[i], prefs.getBoolean(keys[i], defaults[i]));
        }
    }

    @Test
    public void setsAPasscodeEnteredTwice() {
        SettingsActivity s = open();
        ShadowActivity.IntentForResult started = clickForResult(s, R.id.menuPass);
        // With no passcode stored, the passcode row starts a pad with request code 1243.
        assertEquals(1243, started.requestCode);
        ChangePassCodeActivity pad = Robolectric.buildActivity(ChangePassCodeActivity.class, started.intent).setup().get();
        type(pad, "123456");
        // After six digits the pad asks for the repeat and shows pas7.
        assertEquals(pad.getString(R.string.repeat_enter_passcode), pad.title.getText());
        assertEquals(R.drawable.pas7, dots(pad));
        // A mismatched repeat keeps the screen for another try at the repeat.
        type(pad, "654321");
        assertFalse(pad.isFinishing());
        type(pad, "123456");
        assertTrue(pad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        // Settings stores the code and sets enable_passcode only once it receives the pad's
        // result, and then shows the change row.
        shadowOf(s).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        assertEquals("123456", prefs.getString("passcode", null));
        assertTrue(prefs.getBoolean("enable_passcode", false));
        assertEquals(View.VISIBLE, s.findViewById(R.id.menuChangePass).getVisibility());
    }

    @Test
    public void cancelDeletesADigitThenLeavesWithoutResult() {
        ChangePassCodeActivity pad = Robolectric.setupActivity(ChangePassCodeActivity.class);
        type(pad, "12x");
        // Two digits and a cancel leave one digit, shown as pas1.
        assertEquals(R.drawable.pas1, dots(pad));
        type(pad, "xx");
        // The next x empties the entry, and the last x, with nothing left, closes the pad as
        // cancelled.
        assertTrue(pad.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pad).getResultCode());
    }

    @Test
    public void disablingAndChangingConfirmTheStoredCode() {
        prefs.edit().putString("passcode", "123456").putBoolean("enable_passcode", true).commit();
        SettingsActivity s = open();
        // A stored, enabled passcode shows the change row and turns the passcode row into
        // DisablePass with request code 1213.
        assertEquals(View.VISIBLE, s.findViewById(R.id.menuChangePass).getVisibility());
        ShadowActivity.IntentForResult started = clickForResult(s, R.id.menuPass);
        assertEquals(1213, started.requestCode);
        assertEquals(DisablePass.class.getName(), started.intent.getComponent().getClassName());
        DisablePass pad = Robolectric.buildActivity(DisablePass.class, started.intent).setup().get();
        type(pad, "111111");
        // A wrong code keeps the pad open, showing pas7.
        assertFalse(pad.isFinishing());
        assertEquals(R.drawable.pas7, dots(pad));
        type(pad, "123456");
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        shadowOf(s).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        // The OK result turns enable_passcode off and hides the change row.
        assertFalse(prefs.getBoolean("enable_passcode", true));
        assertEquals(View.GONE, s.findViewById(R.id.menuChangePass).getVisibility());

        // performClick fires the listener even on a row that is now gone, which lets the change
        // flow be checked here.
        started = clickForResult(s, R.id.menuChangePass);
        assertEquals(1276, started.requestCode);
        // An OK result for 1276, even with an empty intent, makes settings start
        // ChangePassCodeActivity for 1243 next.
        shadowOf(s).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult change = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(1243, change.requestCode);
        assertEquals(ChangePassCodeActivity.class.getName(), change.intent.getComponent().getClassName());
    }

    @Test
    public void dialogsStoreTimeFormatUnlockTextAndTimeout() {
        SettingsActivity s = open();
        s.findViewById(R.id.menuTimeFormat).performClick();
        AlertDialog format = (AlertDialog) ShadowDialog.getLatestDialog();
        // List item 0 turns time_format on, and reopening shows it checked.
        format.getListView().performItemClick(null, 0, 0);
        assertTrue(prefs.getBoolean("time_format", false));
        s.findViewById(R.id.menuTimeFormat).performClick();
        assertEquals(0, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());

        s.findViewById(R.id.menuUnlockText).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        EditText edit = text.findViewById(R.id.edtUnlock);
        assertEquals(s.getString(R.string.slidetounlock), edit.getText().toString());
        edit.setText("");
        // OK with empty text leaves the dialog up and writes nothing.
        text.findViewById(R.id.btnOk).performClick();
        assertTrue(text.isShowing());
        assertFalse(prefs.contains("unock_text"));
        edit.setText("Hello");
        // Non-empty text is saved under unock_text and closes the dialog.
        text.findViewById(R.id.btnOk).performClick();
        assertFalse(text.isShowing());
        assertEquals("Hello", prefs.getString("unock_text", null));

        s.findViewById(R.id.menuTimeout).performClick();
        AlertDialog timeout = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(7, timeout.getListView().getCount());
        // Of the seven timeout choices, index 3 stores 20000 ms.
        timeout.getListView().performItemClick(null, 3, 3);
        assertEquals(20000L, prefs.getLong("time_out", 0));
    }

    @Test
    public void reviewOpensTheLockThatFits() {
        SettingsActivity s = open();
        // menuReview opens LockNoPasscode, or LockHasPasscode once enable_passcode is on.
        assertEquals(LockNoPasscode.class.getName(), click(s, R.id.menuReview).getComponent().getClassName());
        prefs.edit().putBoolean("enable_passcode", true).commit();
        assertEquals(LockHasPasscode.class.getName(), click(s, R.id.menuReview).getComponent().getClassName());
    }

    @Test
    public void linkRowsOpenWhatTheySay() {
        SettingsActivity s = open();
        assertEquals(Intent.ACTION_CHOOSER, click(s, R.id.menuShare).getAction());
        assertEquals("market://details?id=com.soldavel.forronaldo", click(s, R.id.menuRate).getDataString());
        // More apps searches the store by the publisher_name string, URI-encoded.
        assertEquals("market://search?q=pub:" + Uri.encode(s.getString(R.string.publisher_name)),
                click(s, R.id.menuMoreApps).getDataString());
        assertEquals(s.getString(R.string.privacy_policy_url), click(s, R.id.menuPrivacyPolicy).getDataString());
        // The disable-lock row opens the system screen for setting a new device password.
        assertEquals(DevicePolicyManager.ACTION_SET_NEW_PASSWORD, click(s, R.id.menuDisableLock).getAction());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStore() {
        SettingsActivity s = open();
        String web = "http://play.google.com/store/apps/details?id=com.soldavel.forronaldo";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web address resolves to an activity here.
        shadowOf(s.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for an intent
        // nothing resolves, so the market URI fails and the rate row falls back to the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, click(s, R.id.menuRate).getDataString());
    }
}
