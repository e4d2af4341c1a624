/*
 * Pager listener for the passcode lock screen. It shows the activity's lock icon only while page 1
 * is selected and hides it on any other page.
 */
package app.ui.handlers;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.soldavel.forronaldo.activity.LockHasPasscode;

public class LockPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LockHasPasscode activity;

    public LockPageChangeListener(LockHasPasscode activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            LockHasPasscode.getLockIcon(activity).setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the icon's space in the layout, unlike INVISIBLE.
            LockHasPasscode.getLockIcon(activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
