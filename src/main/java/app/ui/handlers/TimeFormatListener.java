/*
 * Dialog choice handler that saves the time format: choice index 0 stores true under time_format
 * and any other index stores false, and commit writes it synchronously.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.soldavel.forronaldo.activity.SettingsActivity;

public class TimeFormatListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public TimeFormatListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsActivity.getEditor(activity).putBoolean("time_format", which == 0);
        SettingsActivity.getEditor(activity).commit();
    }
}
