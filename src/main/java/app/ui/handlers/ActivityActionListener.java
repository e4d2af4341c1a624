/*
 * Click handler for a view on the background preview screen that opens the app's rating page
 * through AppLinks, using the controller's activity as context.
 */
package app.ui.handlers;

import android.view.View;

import com.soldavel.forronaldo.activity.ChangeBackgroundActivity;

import app.ui.lock.util.AppLinks;

public class ActivityActionListener implements View.OnClickListener {
    public final ChangeBackgroundActivity.BackgroundPreviewController owner;

    public ActivityActionListener(ChangeBackgroundActivity.BackgroundPreviewController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The activity is read from the controller on each click, so the controller must hold it
        // before clicks arrive.
        AppLinks.rateApp(owner.activity);
    }
}
