/*
 * Swipe-to-refresh handler that reloads Tab2's app list by starting a new LoadAppsTask with false.
 */
package app.ui.handlers;

import android.support.v4.widget.SwipeRefreshLayout;

import com.soldavel.forronaldo.activity.Tab2;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Tab2 tab;

    public RefreshListener(Tab2 tab) {
        this.tab = tab;
    }

    @Override
    public void onRefresh() {
        // An exception from creating or starting the task is printed and swallowed, not passed
        // back to the refresh gesture.
        try {
            tab.new LoadAppsTask(false).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
