/*
 * Runnable that moves the passcode lock screen's pager to page 1 and lets the pager animate the
 * change by default.
 */
package app.ui.handlers;

import com.soldavel.forronaldo.activity.LockHasPasscode;

public class LockShowPageRunnable implements Runnable {
    public final LockHasPasscode activity;

    public LockShowPageRunnable(LockHasPasscode activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LockHasPasscode.getPager(activity).setCurrentItem(1);
    }
};
