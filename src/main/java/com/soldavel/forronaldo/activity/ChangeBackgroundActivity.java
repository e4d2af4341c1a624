/*
 * Offers four fixed backgrounds in a grid and a spinner, with a preview above them. onCreate
 * builds the item list and, from it, two parallel arrays of names and drawables. It then wires the
 * grid and the btnApply and btnRate buttons to handlers, and every handler receives the one
 * BackgroundPreviewController. The controller holds the spinner, the preview image and the last
 * bitmap passed to setPreviewBitmap. onBackPressed reads that bitmap to decide whether to ask
 * about the wallpaper.
 */
package com.soldavel.forronaldo.activity;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import com.soldavel.forronaldo.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.handlers.ActivityActionListener;
import app.ui.handlers.ActivityCloseListener;
import app.ui.handlers.BackgroundApplyListener;
import app.ui.handlers.BackgroundItemClickListener;
import app.ui.handlers.ImageAdapter;
import app.ui.handlers.WallpaperConfirmListener;
import app.ui.lock.model.BackgroundItem;

/**
 * Picks the lock page's background: a tap on the grid previews one, apply saves the spinner's
 * choice, and leaving offers to set the applied one as the phone's wallpaper too.
 */
public class ChangeBackgroundActivity extends AppCompatActivity {

    /**
     * The order of this list fixes each background's position in the grid, in the spinner, and in
     * the name and image arrays built from it.
     */
    public List<BackgroundItem> backgroundItems = new ArrayList<>();
    /**
     * One editor for the default preferences, made in onCreate and reached by the handlers through
     * getPreferencesEditor.
     */
    public SharedPreferences.Editor editor;
    public BackgroundPreviewController controller;

    public static List<BackgroundItem> getBackgroundItems(ChangeBackgroundActivity activity) {
        return activity.backgroundItems;
    }

    public static SharedPreferences.Editor getPreferencesEditor(ChangeBackgroundActivity activity) {
        return activity.editor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        backgroundItems.add(new BackgroundItem("Blue", R.drawable.bg_blue));
        backgroundItems.add(new BackgroundItem("Green", R.drawable.bg_green));
        backgroundItems.add(new BackgroundItem("Red", R.drawable.bg_red));
        backgroundItems.add(new BackgroundItem("Purple", R.drawable.bg_purple));
        // Index i of names and images describes the same item; for i = 2, both hold Red and its
        // drawable.
        String[] names = new String[backgroundItems.size()];
        Integer[] images = new Integer[backgroundItems.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = backgroundItems.get(i).getName();
            images[i] = backgroundItems.get(i).getResourceId();
        }
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_change_background);

        controller = new BackgroundPreviewController(this);
        controller.previewImage = (ImageView) findViewById(R.id.imgPreview);
        controller.spinner = (Spinner) findViewById(R.id.spinnerBackground);
        controller.spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));

        GridView grid = (GridView) findViewById(R.id.gridBackground);
        grid.setAdapter(new ImageAdapter(this, names, images));
        grid.setOnItemClickListener(new BackgroundItemClickListener(controller));
        findViewById(R.id.btnApply).setOnClickListener(new BackgroundApplyListener(controller));
        findViewById(R.id.btnRate).setOnClickListener(new ActivityActionListener(controller));
    }

    @Override
    public void onBackPressed() {
        // Only an applied background can be offered as the wallpaper.
        if (controller.bitmap == null) {
            super.onBackPressed();
            return;
        }
        // The back press is consumed here. Whether the wallpaper is set and whether the screen
        // closes is left to the two button listeners, both of which get the controller.
        new AlertDialog.Builder(this)
                .setMessage(R.string.set_wallpaper)
                .setPositiveButton(R.string.yes, new WallpaperConfirmListener(controller, controller.bitmap))
                .setNegativeButton(R.string.no, new ActivityCloseListener(controller))
                .show();
    }

    /**
     * The preview part of the screen, shared with the handlers.
     */
    public static class BackgroundPreviewController {
        public final ChangeBackgroundActivity activity;
        public Spinner spinner;
        public ImageView previewImage;
        /**
         * Null until setPreviewBitmap is called, which lets the back key leave straight away.
         */
        public Bitmap bitmap;

        public BackgroundPreviewController(ChangeBackgroundActivity activity) {
            this.activity = activity;
        }

        public static Spinner getSpinner(BackgroundPreviewController c) {
            return c.spinner;
        }

        public static ImageView getPreviewImage(BackgroundPreviewController c) {
            return c.previewImage;
        }

        /**
         * Shows the bitmap and keeps it as the one to offer as the wallpaper.
         */
        public static void setPreviewBitmap(BackgroundPreviewController c, Bitmap bitmap) {
            c.previewImage.setImageBitmap(bitmap);
            c.bitmap = bitmap;
        }

        /**
         * Scales the bitmap to the size the wallpaper wants; as it is when that size is unknown.
         */
        public static Bitmap prepareBitmap(BackgroundPreviewController c, Bitmap bitmap) {
            WallpaperManager manager = WallpaperManager.getInstance(c.activity);
            int width = manager.getDesiredMinimumWidth();
            int height = manager.getDesiredMinimumHeight();
            // WallpaperManager reports zero or less when it has no desired size, and
            // createScaledBitmap rejects a width or height of zero or less.
            if (width <= 0 || height <= 0) {
                return bitmap;
            }
            // Scaling fills the desired size exactly without keeping the aspect ratio. A 1000 by
            // 1000 bitmap with a desired size of 1080 by 1920 becomes 1080 by 1920, stretched
            // taller; filtering smooths the result.
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
    }
}
