package com.soldavel.forronaldo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.soldavel.forronaldo.R;
import com.soldavel.forronaldo.fragment.FragmentLock;
import com.soldavel.forronaldo.fragment.FragmentLockPassCode;

import app.ui.handlers.LockPageChangeListener;
import app.ui.handlers.LockPageSelectRunnable;
import app.ui.handlers.LockShowPageRunnable;

/**
 * Lock screen with a passcode: the pad is page 0 and the lock page is page 1, where it opens; only
 * the six digits stored under "passcode" unlock it.
 */
public class LockHasPasscode extends LockActivity {
    /**
     * Static so that ScreenOn can read it without an instance; it is separate from
     * LockNoPasscode's flag.
     */
    public static boolean isShowing;

    /**
     * The index is the digit, so btn3 sits at index 3 and the loop below appends 3.
     */
    public static final int[] digitButtons = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
            R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
    // The dot image for 0 to 6 digits typed.
    public static final int[] dots = {R.drawable.pas7, R.drawable.pas1, R.drawable.pas2,
            R.drawable.pas3, R.drawable.pas4, R.drawable.pas5, R.drawable.pas6};

    public StringBuilder input = new StringBuilder();

    public static View getLockIcon(LockHasPasscode activity) {
        return activity.lockIcon;
    }

    @Override
    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPages(new FragmentLockPassCode(), new FragmentLock());
        pager.addOnPageChangeListener(new LockPageChangeListener(this));
        // Posted so that it runs after the current setup has finished.
        pager.post(new LockPageSelectRunnable(this));
    }

    /**
     * The pad's digit and cancel buttons, through android:onClick in fragment_lock_passcode.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            // Cancel deletes a digit, and with none goes back to the lock page.
            if (input.length() == 0) {
                pager.post(new LockShowPageRunnable(this));
                return;
            }
            input.deleteCharAt(input.length() - 1);
        } else if (input.length() < 6) {
            // Runs only below six digits, so input never passes six and dots[input.length()] stays
            // in range.
            for (int digit = 0; digit < digitButtons.length; digit++) {
                if (digitButtons[digit] == v.getId()) {
                    input.append(digit);
                }
            }
        }
        if (input.length() == 6) {
            // Only a stored passcode of exactly six digits can ever match.
            if (input.toString().equals(preferences.getString("passcode", ""))) {
                // unlock finishes the activity, so the dots are not redrawn.
                unlock();
                return;
            }
            // A wrong code clears all six digits.
            input = new StringBuilder();
        }
        ((ImageView) findViewById(R.id.imgPass)).setImageResource(dots[input.length()]);
    }
}
