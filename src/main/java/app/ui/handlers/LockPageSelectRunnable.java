/*
 * Runnable that moves the passcode lock screen's pager straight to page 1 without scroll
 * animation.
 */
package app.ui.handlers;

import com.soldavel.forronaldo.activity.LockHasPasscode;

public class LockPageSelectRunnable implements Runnable {
    public final LockHasPasscode activity;

    public LockPageSelectRunnable(LockHasPasscode activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LockHasPasscode.getPager(activity).setCurrentItem(1, false);
    }
};
