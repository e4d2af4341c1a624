/*
 * Builds the app's main screen: onCreate fixes portrait orientation, starts the ad SDKs and the
 * shared DialogManager, inflates the layout, and binds a two-page ViewPager to a TabLayout. It
 * then requests any of four listed permissions not yet granted. On Android M and later it also
 * sends the user to the overlay settings page when drawing over other apps is not allowed. Back
 * presses go first to exitManager, which onCreate must set beforehand.
 */
package com.soldavel.forronaldo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import core.ads.DialogManager;
import core.ads.AdSettings;
import core.ads.AppInitializer;

import com.google.android.gms.ads.MobileAds;
import com.soldavel.forronaldo.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate to the DialogManager singleton; onBackPressed dereferences it.
     */
    public DialogManager exitManager;


    public final int firstRequestCode = 1, secondRequestCode = 2;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Returns false at the first permission not granted; a null context, a null array or an empty
     * array all yield true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // The same request code as the runtime request; this activity has no
            // onActivityResult, so the result is not read.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), firstRequestCode);
        }
    }

    public final void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Tab1(), "SETTINGS");
        adapter.addFragment(new Tab2(), "MORE");
        viewPager.setAdapter(adapter);
    }

    class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * fragments and titles are parallel lists that addFragment appends to together, so index i
         * of each describes the same page.
         */
        public final List<Fragment> fragments = new ArrayList<Fragment>();
        public final List<String> titles = new ArrayList<String>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        // Only when the manager does not consume the press (returns false) does the normal back
        // behaviour run.
        if (!exitManager.handleBackPressed(this)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppInitializer.init(this);
        MobileAds.initialize(this, getString(R.string.app_id));

        DialogManager dialogManager = DialogManager.getInstance();
        dialogManager.setAdSettings(AdSettings.DEFAULT);
        dialogManager.setActivity(this);
        dialogManager.init(this);
        exitManager = dialogManager;

        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_main);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The adapter is attached first, so one tab is created per page using getPageTitle:
        // SETTINGS, then MORE.
        tabLayout.setupWithViewPager(viewPager);


       String[] PERMISSIONS = {
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.SYSTEM_ALERT_WINDOW,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // If even one of the four is missing, the whole array is requested; the overlay check
        // below runs either way.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, firstRequestCode);
        }
        requestOverlayPermission();
    }
}
