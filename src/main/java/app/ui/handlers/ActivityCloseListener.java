/*
 * Dialog button handler that closes the background preview screen by finishing the controller's
 * activity, whichever button index was pressed.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.soldavel.forronaldo.activity.ChangeBackgroundActivity;

public class ActivityCloseListener implements DialogInterface.OnClickListener {
    public final ChangeBackgroundActivity.BackgroundPreviewController owner;

    public ActivityCloseListener(ChangeBackgroundActivity.BackgroundPreviewController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
