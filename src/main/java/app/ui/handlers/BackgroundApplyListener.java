/*
 * Apply button handler for the background picker. It takes the spinner's selected background,
 * saves its resource id and a flag to preferences, decodes the image, stores a blurred copy in the
 * shared application field, shows the original as the preview, and broadcasts the change.
 */
package app.ui.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.soldavel.forronaldo.R;
import com.soldavel.forronaldo.activity.ChangeBackgroundActivity;
import com.soldavel.forronaldo.util.MyApplication;

import app.ui.lock.model.BackgroundItem;
import app.ui.lock.util.ImageBlurHelper;

public class BackgroundApplyListener implements View.OnClickListener {
    public final ChangeBackgroundActivity.BackgroundPreviewController owner;

    public BackgroundApplyListener(ChangeBackgroundActivity.BackgroundPreviewController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The spinner position indexes the activity's background list, so both must list items in
        // the same order or the wrong item is saved.
        int position = ChangeBackgroundActivity.BackgroundPreviewController.getSpinner(owner).getSelectedItemPosition();
        BackgroundItem item = ChangeBackgroundActivity.getBackgroundItems(owner.activity).get(position);

        // The three calls go through the same editor getter; commit writes both values at once and
        // synchronously.
        ChangeBackgroundActivity.getPreferencesEditor(owner.activity).putInt("background_resource_id", item.getResourceId());
        ChangeBackgroundActivity.getPreferencesEditor(owner.activity).putBoolean("background_resource_boolean", true);
        ChangeBackgroundActivity.getPreferencesEditor(owner.activity).commit();

        // The resource is decoded once, and that same bitmap is both blurred and set as the
        // preview.
        Bitmap original_bm = BitmapFactory.decodeResource(owner.activity.getResources(), item.getResourceId());
        MyApplication.blurredBackground = ImageBlurHelper.blur(owner.activity, original_bm, 25);

        ChangeBackgroundActivity.BackgroundPreviewController.setPreviewBitmap(owner, original_bm);

        // Other components learn of the new background only through this broadcast, so their
        // receivers must use the same action string.
        Intent broadCastIntent = new Intent("com.example.launcher.change");
        owner.activity.sendBroadcast(broadCastIntent);

        // This only sets a transition animation; the activity is neither finished nor started
        // here.
        owner.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
