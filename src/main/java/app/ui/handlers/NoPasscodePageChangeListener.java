/*
 * Pager listener for the lock screen without a passcode. Selecting page 0 resets the activity's
 * state and stops the call-state listener, while the other callbacks do nothing.
 */
package app.ui.handlers;

import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;

import com.soldavel.forronaldo.activity.LockNoPasscode;

public class NoPasscodePageChangeListener implements ViewPager.OnPageChangeListener {
    public boolean pageSeen;
    public final LockNoPasscode activity;

    public NoPasscodePageChangeListener(LockNoPasscode activity) {
        this.activity = activity;
        // Starts false and is not changed by this listener.
        pageSeen = false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only page 0 acts; selecting any other page leaves the state and call listening as they
        // are.
        if (position == 0) {
            activity.resetState();
            // Both references are checked because either may still be null; registering with
            // LISTEN_NONE stops the listener's call-state updates.
            if (activity.telephonyManager != null && activity.callStateListener != null) {
                activity.telephonyManager.listen(activity.callStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
