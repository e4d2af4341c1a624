package com.soldavel.forronaldo;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.soldavel.forronaldo.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startsWithBothTabsAndTheSixEntries() {
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("SETTINGS", tabs.getTabAt(0).getText());
        assertEquals("MORE", tabs.getTabAt(1).getText());
        GridView grid = activity.findViewById(R.id.gridViewOfOne);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(6, grid.getCount());
        assertEquals("Privacy Policy", ((TextView) grid.getChildAt(3).findViewById(R.id.text)).getText());
    }
}
