/*
 * Confirm button handler that sets a bitmap from the background preview as the device wallpaper.
 * It lets the controller prepare the bitmap first, applies it with the call the running platform
 * version supports, then closes the activity or shows a failure toast.
 */
package app.ui.handlers;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.Toast;

import com.soldavel.forronaldo.R;
import com.soldavel.forronaldo.activity.ChangeBackgroundActivity;

import java.io.IOException;

public class WallpaperConfirmListener implements DialogInterface.OnClickListener {
    public final ChangeBackgroundActivity.BackgroundPreviewController owner;
    public final Bitmap bitmap;

    public WallpaperConfirmListener(ChangeBackgroundActivity.BackgroundPreviewController owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            WallpaperManager manager = WallpaperManager.getInstance(owner.activity.getApplicationContext());
            // The bitmap given at construction is prepared by the controller, and the prepared
            // copy is what gets applied.
            Bitmap prepared = ChangeBackgroundActivity.BackgroundPreviewController.prepareBitmap(owner, bitmap);
            // From API 24, one call sets both the home and lock wallpaper; the null crop hint uses
            // the whole bitmap and true allows it to be backed up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.setBitmap(prepared, null, true, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
            } else {
                // Older versions take only the bitmap and set the system wallpaper alone.
                manager.setBitmap(prepared);
            }
            // Reached only when setBitmap did not throw; after an IOException the activity stays
            // open and says so.
            owner.activity.finish();
        } catch (IOException e) {
            // The toast uses the activity as context and stays short.
            Toast.makeText(owner.activity, R.string.set_wallpaper_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
