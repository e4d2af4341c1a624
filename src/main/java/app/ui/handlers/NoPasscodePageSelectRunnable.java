/*
 * Runnable that moves the no-passcode lock screen's pager straight to page 1 without animation,
 * through the activity's static pager getter.
 */
package app.ui.handlers;

import com.soldavel.forronaldo.activity.LockNoPasscode;

public class NoPasscodePageSelectRunnable implements Runnable {
    public final LockNoPasscode activity;

    public NoPasscodePageSelectRunnable(LockNoPasscode activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LockNoPasscode.getPager(activity).setCurrentItem(1, false);
    }
};
