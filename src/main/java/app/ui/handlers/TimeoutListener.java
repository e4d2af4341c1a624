/*
 * Dialog choice handler that saves the timeout for the chosen item, then dismisses the dialog.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.soldavel.forronaldo.activity.SettingsActivity;

public class TimeoutListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final long[] timeouts;

    public TimeoutListener(SettingsActivity activity, long[] timeouts) {
        this.activity = activity;
        this.timeouts = timeouts;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The choice index reads straight from timeouts, so the array must match the dialog's
        // items in order; for example, with timeouts {5000, 10000}, choice 1 stores 10000.
        SettingsActivity.getEditor(activity).putLong("time_out", timeouts[which]);
        SettingsActivity.getEditor(activity).commit();
        dialog.dismiss();
    }
}
