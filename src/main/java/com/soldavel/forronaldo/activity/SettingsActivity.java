/*
 * Shows a settings screen for a lock feature: onCreate loads the default SharedPreferences,
 * reflects the saved flags in checkboxes and routes every row's click to onClick, which dispatches
 * on view id. Toggle rows flip a boolean and break to a single commit at the end, while rows that
 * open activities, links or dialogs return before it. Setting, changing and removing the passcode
 * run through child activities and are finished in onActivityResult by request code. One editor,
 * created in onCreate, is shared with the dialog listeners through getEditor.
 */
package com.soldavel.forronaldo.activity;

import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.ui.handlers.UnlockTextSaveListener;
import app.ui.handlers.DialogCancelListener;
import app.ui.handlers.TimeFormatListener;
import app.ui.handlers.TimeoutListener;
import app.ui.lock.util.AppLinks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.soldavel.forronaldo.R;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public Toolbar toolbar;

    public RelativeLayout activateLayout;
    public RelativeLayout reviewLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout rateLayout;
    public RelativeLayout moreAppsLayout;
    public RelativeLayout passLayout;
    public RelativeLayout changePassLayout;
    public RelativeLayout timeFormatLayout;
    public RelativeLayout unlockTextLayout;
    public RelativeLayout soundLayout;
    public RelativeLayout vibrateLayout;
    public RelativeLayout disableLockLayout;
    public RelativeLayout timeoutLayout;
    public RelativeLayout statusBarLayout;
    public RelativeLayout privacyPolicyLayout;

    public CheckBox activateCheckBox;
    public CheckBox passCodeCheckBox;
    public CheckBox soundCheckBox;
    public CheckBox vibrateCheckBox;
    public CheckBox statusBarCheckBox;
    public AdView adView;

    public int timeoutIndex = 0;

    // Gives the dialog listeners access to the preference editor.
    public static SharedPreferences.Editor getEditor(SettingsActivity activity) {
        return activity.editor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // This editor is reused for every later write by this activity and its listeners; values
        // put into it reach storage only when commit is called.
        editor = preferences.edit();
        setContentView(R.layout.activity_setting);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        activateLayout = (RelativeLayout) findViewById(R.id.menuActivate);
        activateLayout.setOnClickListener(this);

        reviewLayout = (RelativeLayout) findViewById(R.id.menuReview);
        reviewLayout.setOnClickListener(this);

        shareLayout = (RelativeLayout) findViewById(R.id.menuShare);
        shareLayout.setOnClickListener(this);

        moreAppsLayout = (RelativeLayout) findViewById(R.id.menuMoreApps);
        moreAppsLayout.setOnClickListener(this);

        rateLayout = (RelativeLayout) findViewById(R.id.menuRate);
        rateLayout.setOnClickListener(this);

        privacyPolicyLayout = (RelativeLayout) findViewById(R.id.menuPrivacyPolicy);
        privacyPolicyLayout.setOnClickListener(this);

        passLayout = (RelativeLayout) findViewById(R.id.menuPass);
        passLayout.setOnClickListener(this);

        changePassLayout = (RelativeLayout) findViewById(R.id.menuChangePass);
        changePassLayout.setOnClickListener(this);

        timeFormatLayout = (RelativeLayout) findViewById(R.id.menuTimeFormat);
        timeFormatLayout.setOnClickListener(this);

        unlockTextLayout = (RelativeLayout) findViewById(R.id.menuUnlockText);
        unlockTextLayout.setOnClickListener(this);

        soundLayout = (RelativeLayout) findViewById(R.id.menuSound);
        soundLayout.setOnClickListener(this);

        statusBarLayout = (RelativeLayout) findViewById(R.id.menuShowStatusBar);
        statusBarLayout.setOnClickListener(this);

        vibrateLayout = (RelativeLayout) findViewById(R.id.menuVibrate);
        vibrateLayout.setOnClickListener(this);

        disableLockLayout = (RelativeLayout) findViewById(R.id.menuDisableLock);
        disableLockLayout.setOnClickListener(this);

        timeoutLayout = (RelativeLayout) findViewById(R.id.menuTimeout);
        timeoutLayout.setOnClickListener(this);

        activateCheckBox = (CheckBox) findViewById(R.id.cbActivate);
        passCodeCheckBox = (CheckBox) findViewById(R.id.cbPassCode);
        soundCheckBox = (CheckBox) findViewById(R.id.cbSound);
        statusBarCheckBox = (CheckBox) findViewById(R.id.cbShowStatusBar);
        vibrateCheckBox = (CheckBox) findViewById(R.id.cbVibrate);

        // These defaults (sound on, status bar off, vibrate on) must match those read in onClick,
        // because the toggles there flip the stored value, not the checkbox.
        soundCheckBox.setChecked(preferences.getBoolean("enable_sound", true));
        statusBarCheckBox.setChecked(preferences.getBoolean("enable_status_bar", false));
        vibrateCheckBox.setChecked(preferences.getBoolean("enable_vibrate", true));

        boolean passCodeEnabled = preferences.getBoolean("enable_passcode", false);
        passCodeCheckBox.setChecked(passCodeEnabled);
        // The change-passcode row is shown only while a passcode is enabled; onActivityResult
        // keeps this visibility in step when the flag changes.
        if (passCodeEnabled) {
            changePassLayout.setVisibility(View.VISIBLE);
        } else {
            changePassLayout.setVisibility(View.GONE);
        }

        activateCheckBox.setChecked(preferences.getBoolean("activate_lock", true));
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.menuActivate:
                // Unlike the other toggles, this one flips the checkbox's current state rather
                // than the stored value, so both must start in step, as onCreate ensures.
                final boolean activateLock = activateCheckBox.isChecked();
                activateCheckBox.setChecked(!activateLock);
                editor.putBoolean("activate_lock", !activateLock);
                break;
            // Changing the passcode first runs DisablePass under 1276; onActivityResult opens
            // ChangePassCodeActivity under 1243 only if that returns RESULT_OK.
            case R.id.menuChangePass:
                intent = new Intent(SettingsActivity.this, DisablePass.class);
                startActivityForResult(intent, 1276);
                return;
            case R.id.menuDisableLock:
                intent = new Intent();
                intent.setAction(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
                startActivity(intent);
                return;
            case R.id.menuMoreApps:
                AppLinks.openMoreApps(SettingsActivity.this);
                return;
            case R.id.menuPass:
                // With a passcode enabled, the row leads to DisablePass under 1213 to turn it off;
                // otherwise ChangePassCodeActivity under 1243 sets a new one.
                if (passCodeCheckBox.isChecked()) {
                    intent = new Intent(SettingsActivity.this, DisablePass.class);
                    startActivityForResult(intent, 1213);
                    return;
                }
                intent = new Intent(SettingsActivity.this, ChangePassCodeActivity.class);
                startActivityForResult(intent, 1243);
                return;
            case R.id.menuPrivacyPolicy:
                AppLinks.openPrivacyPolicy(SettingsActivity.this);
                return;
            case R.id.menuRate:
                AppLinks.rateApp(SettingsActivity.this);
                return;
            case R.id.menuReview:
                // Chooses between two lock screen activities according to the stored passcode
                // flag.
                if (preferences.getBoolean("enable_passcode", false)) {
                    intent = new Intent(SettingsActivity.this, LockHasPasscode.class);
                    startActivity(intent);
                    return;
                }
                intent = new Intent(SettingsActivity.this, LockNoPasscode.class);
                startActivity(intent);
                return;
            case R.id.menuShare:
                AppLinks.shareApp(SettingsActivity.this, getPackageName());
                return;
            case R.id.menuShowStatusBar:
                // For example, a stored false checks the box and writes true; the break leads to
                // the commit at the end of onClick.
                final boolean enableShowStatusBar = preferences.getBoolean("enable_status_bar", false);
                statusBarCheckBox.setChecked(!enableShowStatusBar);
                editor.putBoolean("enable_status_bar", !enableShowStatusBar);
                break;
            case R.id.menuSound:
                final boolean enableSound = preferences.getBoolean("enable_sound", true);
                soundCheckBox.setChecked(!enableSound);
                editor.putBoolean("enable_sound", !enableSound);
                break;
            case R.id.menuTimeFormat:
                showTimeFormatDialog();
                return;
            case R.id.menuTimeout:
                // items and values are matched by index, so the string array must list seven
                // entries in the same order as these millisecond values.
                final String[] items = getResources().getStringArray(R.array.time_out);
                final long[] values = {0L, 5000L, 10000L, 20000L, 30000L, 60000L, 120000L};
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(SettingsActivity.this);
                // Preselects the item whose value equals the stored timeout: with nothing stored,
                // the default 10000 matches index 2; a stored value not in the table leaves
                // defItem at 1, the 5000 entry.
                long defaultValue = preferences.getLong("time_out", 10000L);
                int defItem = 1;
                for (int i = 0; i < values.length; i++) {
                    if (values[i] == defaultValue) {
                        defItem = i;
                        break;
                    }
                }

                // The listener receives the values array so it can map the chosen index back to
                // milliseconds.
                alertDialog.setSingleChoiceItems(items, defItem, new TimeoutListener(SettingsActivity.this, values));
                alertDialog.show();
                return;
            case R.id.menuUnlockText:
                showUnlockTextDialog();
                return;
            case R.id.menuVibrate:
                final boolean enableVibrate = preferences.getBoolean("enable_vibrate", true);
                vibrateCheckBox.setChecked(!enableVibrate);
                editor.putBoolean("enable_vibrate", !enableVibrate);
                break;
            default:
                return;
        }
        // Reached only through break, that is by the toggle cases; every other case returns first,
        // and a toggle's change is not stored without this line.
        editor.commit();
    }

    public final void showTimeFormatDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(SettingsActivity.this);
        final CharSequence[] items = new CharSequence[]{getString(R.string.time_format_12), getString(R.string.time_format_24)};
        // A stored true preselects index 0; false, also the default, preselects index 1.
        boolean is24format = preferences.getBoolean("time_format", false);
        int defItem = is24format ? 0 : 1;
        alertDialog.setSingleChoiceItems(items, defItem, new TimeFormatListener(SettingsActivity.this));
        alertDialog.show();
    }

    public final void showUnlockTextDialog() {

        final Dialog dialog = new Dialog(SettingsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_change_unlock_text);

        final EditText edtUnlockText = (EditText) dialog.findViewById(R.id.edtUnlock);
        // The key "unock_text" is read as spelled, so whatever saves the text must use the same
        // key; the string resource is shown until one is saved.
        edtUnlockText.setText(preferences.getString("unock_text",
                getString(R.string.slidetounlock)));

        Button btnOK = (Button) dialog.findViewById(R.id.btnOk);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        // Both listeners get this activity and the dialog, so they can write through getEditor and
        // dismiss the dialog.
        btnOK.setOnClickListener(new UnlockTextSaveListener(SettingsActivity.this, edtUnlockText, dialog));
        btnCancel.setOnClickListener(new DialogCancelListener(SettingsActivity.this, dialog));

        dialog.show();


    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before the superclass call, while the activity is still being
        // torn down.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1243:
                // Cancelling ChangePassCodeActivity leaves the stored passcode and flag untouched.
                if (resultCode != AppCompatActivity.RESULT_OK) {
                    return;
                }
                // The new passcode arrives in the "result" extra and is committed at once; the
                // enable flag set below is committed at the end of the method.
                String pass = data.getStringExtra("result");
                editor.putString("passcode", pass);
                editor.commit();
                changePassLayout.setVisibility(View.VISIBLE);
                passCodeCheckBox.setChecked(true);
                editor.putBoolean("enable_passcode", true);
                break;
            case 1276:
                if(resultCode == AppCompatActivity.RESULT_OK){
                    // Returns without commit since nothing was written; the change completes when
                    // the later 1243 result arrives.
                    startActivityForResult(new Intent(this, ChangePassCodeActivity.class),1243);
                }
                return;
            case 1213:
                if (resultCode != AppCompatActivity.RESULT_OK) {
                    return;
                }
                // Confirming in DisablePass only turns the flag off; the stored passcode string is
                // left in place.
                changePassLayout.setVisibility(View.GONE);
                passCodeCheckBox.setChecked(false);
                editor.putBoolean("enable_passcode", false);
                break;
            default:
                // Request codes other than the three above are ignored, with no commit.
                return;
        }
        editor.commit();
    }



}
