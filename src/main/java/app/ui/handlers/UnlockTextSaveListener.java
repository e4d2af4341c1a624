/*
 * Save button handler for the unlock text dialog. It stores the typed text in preferences and
 * closes the dialog.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.soldavel.forronaldo.activity.SettingsActivity;

public class UnlockTextSaveListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final EditText input;
    public final Dialog dialog;

    public UnlockTextSaveListener(SettingsActivity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String passcode = input.getText().toString();
        // Empty input is ignored and the dialog stays open, so at least one character must be
        // typed or the dialog cancelled.
        if (passcode.length() > 0) {
            // The key is used exactly as written, and readers of this setting must use the same
            // spelling.
            SettingsActivity.getEditor(activity).putString("unock_text", passcode);
            SettingsActivity.getEditor(activity).commit();
            dialog.dismiss();
        }
    }
}
