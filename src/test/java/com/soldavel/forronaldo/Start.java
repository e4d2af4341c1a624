package com.soldavel.forronaldo;

import android.support.design.widget.TabLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.soldavel.forronaldo.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start command, not a test: Robolectric plays the host and starts the app's MainActivity, and
 * this prints what the home screen shows. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // Tab2's list is fetched from the network, which this machine does not reach.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        System.out.println(activity.getString(R.string.app_name));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Brackets mark the selected tab; spaces pad the others so names line up.
            System.out.println((tabs.getSelectedTabPosition() == i ? "[" : " ") + tabs.getTabAt(i).getText()
                    + (tabs.getSelectedTabPosition() == i ? "]" : " "));
        }
        GridView grid = activity.findViewById(R.id.gridViewOfOne);
        // Lists only cells the grid has made as children, not every adapter item.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  - " + ((TextView) grid.getChildAt(i).findViewById(R.id.text)).getText());
        }
    }
}
