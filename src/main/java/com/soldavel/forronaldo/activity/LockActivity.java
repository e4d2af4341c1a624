package com.soldavel.forronaldo.activity;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.soldavel.forronaldo.R;

/**
 * What both lock screens share: they show over the keyguard, hide the status bar unless
 * enable_status_bar, hold a pager of two pages with the lock icon on top, give the unlock feedback,
 * and the back key does not leave them. Each counts as showing while it is on screen.
 */
public abstract class LockActivity extends FragmentActivity {

    public SharedPreferences preferences;
    public ViewPager pager;
    public View lockIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // From API 27, setShowWhenLocked takes the place of the deprecated window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        // Read once here, so a change to the setting shows from the next lock screen on.
        if (!preferences.getBoolean("enable_status_bar", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The layout must hold lockPager and imgLockIcon, because subclasses use pager right after
        // super.onCreate.
        setContentView(R.layout.activity_lock);
        pager = (ViewPager) findViewById(R.id.lockPager);
        lockIcon = findViewById(R.id.imgLockIcon);
    }

    public static ViewPager getPager(LockActivity activity) {
        return activity.pager;
    }

    /**
     * Sets the lock's own isShowing flag, which ScreenOn reads.
     */
    public abstract void setShowing(boolean showing);

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onStop bracket visibility, so the flag also turns false when the lock is
        // covered and not only when it is unlocked.
        setShowing(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        setShowing(false);
    }

    public final void setPages(Fragment page0, Fragment page1) {
        // Needs pager, so this may be called only after this class's onCreate has run.
        pager.setAdapter(new LockPagerAdapter(getSupportFragmentManager(), page0, page1));
    }

    /**
     * The lock stops showing, then a click sound and a short vibration, each when its setting is on
     * (defaults as in SettingsActivity), and the lock screen closes.
     */
    public final void unlock() {
        // Cleared before finish, because onStop comes only later, after the window has gone.
        setShowing(false);
        if (preferences.getBoolean("enable_sound", true)) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
        if (preferences.getBoolean("enable_vibrate", true)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // A lock screen is left only by unlocking it.
    }

    public static class LockPagerAdapter extends FragmentPagerAdapter {
        public final Fragment[] pages;

        public LockPagerAdapter(FragmentManager fm, Fragment... pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks only for pages it has not yet added, so each fragment is
            // handed out once.
            return pages[position];
        }
    }

    /**
     * The empty page that the no-passcode lock is swiped to.
     */
    public static class EmptyPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare view, so this page shows nothing.
            return new View(getActivity());
        }
    }
}
