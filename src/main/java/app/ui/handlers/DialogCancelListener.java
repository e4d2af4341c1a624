/*
 * Cancel button handler for a settings dialog that only dismisses the dialog it was given and
 * writes no setting.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.soldavel.forronaldo.activity.SettingsActivity;

public class DialogCancelListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Dialog dialog;

    public DialogCancelListener(SettingsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
