/*
 * Checks MainActivity's two tabs under Robolectric: Tab1's six-entry grid and what each entry
 * opens, Tab2's list of linked apps parsed from JSON, and AppLoader's fallback between two
 * addresses. AsyncTask work is routed into the queued list instead of running, so Tab2's network
 * load never runs and the list's size counts how many loads were started. start() captures both
 * fragments and the grid, and click() returns the intent a grid tap started.
 */
package com.soldavel.forronaldo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.keybord.KeyBoardActivity;
import com.lockscreen.app.util.AppLoader;
import com.soldavel.forronaldo.activity.ChangeBackgroundActivity;
import com.soldavel.forronaldo.activity.MainActivity;
import com.soldavel.forronaldo.activity.SettingsActivity;
import com.soldavel.forronaldo.activity.Tab1;
import com.soldavel.forronaldo.activity.Tab2;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ui.handlers.RefreshListener;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    MainActivity activity;
    Tab1 tab1;
    Tab2 tab2;
    GridView grid;
    /**
     * Runnables handed to AsyncTask's executor; they are only counted, never run.
     */
    List<Runnable> queued = new ArrayList<>();

    @Before
    public void start() {
        // Tab2's list comes from the network, which tests leave alone; its task is run by hand.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        // Setup comes after the override so that the load Tab2 starts along with the tab lands in
        // queued.
        activity = Robolectric.setupActivity(MainActivity.class);
        // Fragments are picked out by type, so the order the manager lists them in does not
        // matter.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab1) tab1 = (Tab1) f;
            if (f instanceof Tab2) tab2 = (Tab2) f;
        }
        grid = activity.findViewById(R.id.gridViewOfOne);
    }

    Intent click(int position) {
        // getNextStartedActivity removes the intent it returns, so each click sees only what its
        // own tap started, or null when the tap started nothing.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsWithBothTabsAndTheSixEntries() {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("SETTINGS", tabs.getTabAt(0).getText());
        assertEquals("MORE", tabs.getTabAt(1).getText());
        assertEquals(6, grid.getCount());
        // The window's own layout gives the grid room, and shows all six entries.
        assertTrue(grid.getHeight() > 0);
        assertEquals(6, grid.getChildCount());
        assertEquals("Privacy Policy", ((TextView) grid.getChildAt(3).findViewById(R.id.text)).getText());
        // Launch alone asks for READ_PHONE_STATE and opens the overlay-permission settings screen.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        // The exit-ad manager shows nothing, so back leaves.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        // A loaded ad is shown first; the screen opens once it closes, and the next ad loads.
        assertTrue(Tab1.getInterstitialAd(tab1).isLoaded());
        // With an ad loaded, entry 0 still leads to the settings screen, and the next assert shows
        // a fresh ad loaded afterwards.
        assertEquals(SettingsActivity.class.getName(), click(0).getComponent().getClassName());
        assertTrue(Tab1.getInterstitialAd(tab1).isLoaded());
        assertEquals(KeyBoardActivity.class.getName(), click(2).getComponent().getClassName());
        // After entry 2 the tab's stored menu type is Keyboard.
        assertEquals(Tab1.MenuType.Keyboard, Tab1.getType(tab1));
        // With no ad loaded the screen opens at once.
        Tab1.getInterstitialAd(tab1).loaded = false;
        assertEquals(SettingsActivity.class.getName(), click(0).getComponent().getClassName());
        assertEquals(ChangeBackgroundActivity.class.getName(), click(1).getComponent().getClassName());
        // Entries 3 and 4 open URIs: the privacy policy string and the store page for the app's
        // own package.
        assertEquals(activity.getString(R.string.privacy_policy_url), click(3).getDataString());
        assertEquals("market://details?id=com.soldavel.forronaldo", click(4).getDataString());
        // Entry 5 wraps a plain-text ACTION_SEND in a chooser, and its text ends with the app's
        // store path.
        Intent share = click(5);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.soldavel.forronaldo"));
    }

    @Test
    public void linkedAppsShowTheParsedListAndOpenTheirLinks() {
        // Three entries: one links to this app's own package, one to another package, one to a web
        // address.
        String json = "[{\"name\":\"Own\",\"link\":\"com.soldavel.forronaldo\"},"
                + "{\"name\":\"Other\",\"link\":\"com.example.other\"},{\"name\":\"Site\",\"link\":\"http://apps-host.example/x\"}]";
        tab2.new LoadAppsTask(false).onPostExecute(json);
        ListView list = tab2.getListView();
        // Only two rows remain, so the entry naming the app's own package is left out and the
        // others keep their order.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Other", ((TextView) list.getAdapter().getView(0, null, list)).getText());
        list.performItemClick(null, 0, 0);
        // A bare package link opens as a market details URI, while the http link below opens
        // unchanged.
        assertEquals("market://details?id=com.example.other", shadowOf(activity).getNextStartedActivity().getDataString());
        list.performItemClick(null, 1, 0);
        assertEquals("http://apps-host.example/x", shadowOf(activity).getNextStartedActivity().getDataString());
        // Bad JSON, or none, keeps the list it had.
        tab2.new LoadAppsTask(false).onPostExecute("{bad");
        tab2.new LoadAppsTask(false).onPostExecute(null);
        // After bad JSON and after null the count stays 2, and the refresh indicator has been
        // turned off.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(false, Tab2.getSwipeRefresh(tab2).isRefreshing());
        // The first load starts with the tab, and a swipe starts another.
        assertEquals(1, queued.size());
        new RefreshListener(tab2).onRefresh();
        assertEquals(2, queued.size());
    }

    @Test
    public void loaderFallsBackToTheBackupAddress() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress() below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only /apps.json answers 200 with a one-entry array; every other path gets 500 with
            // the body no.
            boolean ok = exchange.getRequestURI().getPath().equals("/apps.json");
            byte[] body = (ok ? "[{\"name\":\"A\",\"link\":\"a\"}]" : "no").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Whichever address serves /apps.json supplies the body, in either argument position;
            // when neither does, loadJson returns null.
            assertEquals("[{\"name\":\"A\",\"link\":\"a\"}]", AppLoader.loadJson(base + "/down", base + "/apps.json"));
            assertEquals("[{\"name\":\"A\",\"link\":\"a\"}]", AppLoader.loadJson(base + "/apps.json", base + "/down"));
            assertNull(AppLoader.loadJson(base + "/down", base + "/gone"));
        } finally {
            // Stopping in finally releases the port even when an assert fails.
            server.stop(0);
        }
    }
}
