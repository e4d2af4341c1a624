package com.soldavel.forronaldo.activity;

import android.Manifest;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.soldavel.forronaldo.fragment.FragmentLock;

import app.ui.handlers.NoPasscodePageChangeListener;
import app.ui.handlers.NoPasscodePageSelectRunnable;

/**
 * Lock screen without a passcode: it opens on the lock page (1), and swiping to the empty page (0)
 * unlocks. A ringing call moves to page 0 too, so the call is not hidden behind the lock.
 */
public class LockNoPasscode extends LockActivity {
    /**
     * Separate from LockHasPasscode.isShowing, and each lock sets only its own.
     */
    public static boolean isShowing;

    public TelephonyManager telephonyManager;
    public PhoneStateListener callStateListener;

    @Override
    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPages(new EmptyPage(), new FragmentLock());
        pager.addOnPageChangeListener(new NoPasscodePageChangeListener(this));
        pager.post(new NoPasscodePageSelectRunnable(this));

        // Call states can be read only with READ_PHONE_STATE.
        if (MainActivity.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            // Without the permission no listener is set, so a ringing call leaves the lock on its
            // page.
            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            callStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String phoneNumber) {
                    if (state == TelephonyManager.CALL_STATE_RINGING) {
                        // Page 0 is the same empty page that a swipe unlocks to.
                        pager.setCurrentItem(0);
                    }
                }
            };
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Unlocks: the lock is no longer showing, the feedback plays and the screen closes.
     */
    public void resetState() {
        // Does the same as unlock, for callers that hold a LockNoPasscode.
        unlock();
    }
}
