/*
 * Drives ChangeBackgroundActivity under Robolectric: previewing a grid choice, applying the
 * spinner's choice, the wallpaper offer on leaving, and the blur helper on a small bitmap.
 * Applying writes two preference keys, stores a blurred bitmap in MyApplication's static field and
 * sends a broadcast, while a grid tap only changes the preview. The helpers reach the activity's
 * controller through static accessors and answer the exit dialog by button.
 */
package com.soldavel.forronaldo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;

import com.soldavel.forronaldo.activity.ChangeBackgroundActivity;
import com.soldavel.forronaldo.activity.ChangeBackgroundActivity.BackgroundPreviewController;
import com.soldavel.forronaldo.util.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.lock.util.ImageBlurHelper;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * Default shared preferences are the store the activity writes, so the asserts read its saved
     * choice straight back.
     */
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    ChangeBackgroundActivity activity;

    @Before
    public void open() {
        // The blurred bitmap is static and outlives an activity, so it is cleared before each
        // launch; otherwise an earlier apply could satisfy the assertNotNull checks.
        MyApplication.blurredBackground = null;
        activity = Robolectric.setupActivity(ChangeBackgroundActivity.class);
    }

    void apply() {
        // Spinner position 2 is the entry that the first test sees saved as R.drawable.bg_red.
        BackgroundPreviewController.getSpinner(activity.controller).setSelection(2);
        activity.findViewById(R.id.btnApply).performClick();
    }

    void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the main looper runs whatever the button's handler posted before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Object wallpaper() {
        // Null while no system wallpaper has been set, which the leaving test relies on.
        return WallpaperManager.getInstance(app).getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void applySavesTheSpinnersChoiceAndBlursIt() {
        apply();
        assertEquals(R.drawable.bg_red, prefs.getInt("background_resource_id", 0));
        assertTrue(prefs.getBoolean("background_resource_boolean", false));
        assertNotNull(MyApplication.blurredBackground);
        BitmapDrawable preview = (BitmapDrawable) BackgroundPreviewController.getPreviewImage(activity.controller).getDrawable();
        // The preview shows the controller's own bitmap object, not a copy.
        assertSame(activity.controller.bitmap, preview.getBitmap());
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        // The first broadcast the app sent carries the launcher-change action.
        assertEquals("com.example.launcher.change", sent.getAction());
    }

    @Test
    public void aGridTapOnlyPreviews() {
        GridView grid = activity.findViewById(R.id.gridBackground);
        // Grid position 1 previews bg_green and writes no background key.
        grid.performItemClick(null, 1, 1);
        assertEquals(R.drawable.bg_green, shadowOf(BackgroundPreviewController.getPreviewImage(activity.controller).getDrawable()).getCreatedFromResId());
        assertFalse(prefs.contains("background_resource_id"));
        // Nothing applied, nothing to offer: back leaves at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingOffersTheAppliedBackgroundAsWallpaper() {
        apply();
        activity.onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertNull(wallpaper());

        // open() clears the static blur and starts a fresh activity for the second round.
        open();
        apply();
        activity.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertNotNull(wallpaper());
    }

    @Test
    public void blurSoftensASharpEdgeAndLeavesTheInput() {
        Bitmap sharp = Bitmap.createBitmap(10, 3, Bitmap.Config.ARGB_8888);
        sharp.eraseColor(Color.WHITE);
        // Columns 0 to 4 are black and 5 to 9 white, giving a hard edge between x = 4 and x = 5.
        for (int x = 0; x < 5; x++) {
            for (int y = 0; y < 3; y++) {
                sharp.setPixel(x, y, Color.BLACK);
            }
        }
        // With 2 as the third argument, pixel (4,1) beside the edge must turn grey, with red
        // strictly between 0 and 255, while columns 0 and 9 stay pure black and white.
        Bitmap blurred = ImageBlurHelper.blur(app, sharp, 2);
        int edge = Color.red(blurred.getPixel(4, 1));
        assertTrue(edge > 0 && edge < 255);
        assertEquals(Color.BLACK, blurred.getPixel(0, 1));
        assertEquals(Color.WHITE, blurred.getPixel(9, 1));
        // The source is still black at (4,1), so blur returned a different bitmap instead of
        // changing its input.
        assertEquals(Color.BLACK, sharp.getPixel(4, 1));
    }
}
