/*
 * Lists apps described by a remote JSON file and opens the one the user taps. onCreate attaches an
 * empty adapter and starts LoadAppsTask. The task fetches the JSON off the main thread, parses it
 * into AppInfo items and, back on the main thread, swaps in a new adapter over the parsed list.
 * onActivityCreated relies on contentView, which onCreateView stores first. Swipe-to-refresh is
 * handled by RefreshListener, which receives this fragment.
 */
package com.soldavel.forronaldo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.ui.handlers.RefreshListener;
import app.ui.lock.util.AppLinks;
import com.lockscreen.app.adapter.AppListAdapter;
import com.lockscreen.app.model.AppInfo;
import com.lockscreen.app.util.AppLoader;

import com.soldavel.forronaldo.R;

import java.util.ArrayList;
import java.util.List;

public class Tab2 extends ListFragment {

    public AppListAdapter adapter;
    public View contentView;
    public SwipeRefreshLayout swipeRefresh;
    public List<AppInfo> apps;

    public Tab2() {
    }

    public static SwipeRefreshLayout getSwipeRefresh(Tab2 tab) {
        return tab.swipeRefresh;
    }

    public static List<AppInfo> setApps(Tab2 tab, List<AppInfo> apps) {
        tab.apps = apps;
        return apps;
    }

    public static List<AppInfo> getApps(Tab2 tab) {
        return tab.apps;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // init list view empty
        getListView().setEmptyView(contentView.findViewById(android.R.id.empty));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts empty, so the list shows its empty view until a load succeeds; the first adapter
        // is built over this same list object.
        apps = new ArrayList<>();

        adapter = new AppListAdapter(getActivity(), R.layout.listview_applink_item_adv, apps);

        setListAdapter(adapter);
        try {
            // Passing true puts up the progress dialog for the first load.
            new LoadAppsTask(true).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_tab2, container, false);
        swipeRefresh = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeContainer);

        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        swipeRefresh.setOnRefreshListener(new RefreshListener(this));

        return contentView;
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        super.onListItemClick(list, view, position, id);

        // Reads the adapter field, which onPostExecute replaces together with the list adapter, so
        // the position matches the rows on screen.
        AppInfo appInfo = adapter.getItem(position);
        if (appInfo != null) {

            String packageName = appInfo.getLink();
            // Links starting with "http" open as web pages; any other value is treated as a
            // package name and opened in the store, or on the web store page without a store app.
            if (packageName.startsWith("http")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(packageName)));
            } else {
                AppLinks.openAppPage(getActivity(), packageName);
            }
        }
    }

    /**
     * An inner, non-static class, so it reads and writes the enclosing fragment's apps, adapter
     * and swipeRefresh. onPreExecute and onPostExecute run on the main thread, while
     * doInBackground touches no views.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, String> {

        public ProgressDialog progressDialog;
        public boolean showProgress = true;

        public LoadAppsTask(boolean showProgress) {
            this.showProgress = showProgress;
        }

        @Override
        public String doInBackground(Void... args) {
            String url = "https://www.dropbox.com/s/placeholder/applist.json?dl=1";
            String backupUrl = "https://apps-host.example/static/applist.json";

            // Both a main and a backup address go to AppLoader.loadJson, and the returned text is
            // handed to onPostExecute.
            return AppLoader.loadJson(url, backupUrl);
        }

        @Override
        public void onPostExecute(String json) {
            super.onPostExecute(json);

            // hide progress
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Stops the pull-to-refresh spinner whether or not the dialog was used, so a refresh
            // started by swiping ends here.
            swipeRefresh.setRefreshing(false);

            try {
                // A parse failure is swallowed and leaves apps as it was, so the previous list
                // stays on screen. This app's own package name is passed to the parser along with
                // the JSON.
                apps = AppLoader.parseApps(json, Tab2.this.getContext().getPackageName());
            } catch (Exception e) {
            }

            // Only a non-null, non-empty result replaces the adapter; otherwise the rows already
            // shown are kept.
            if (apps != null && apps.size() > 0) {
                adapter = new AppListAdapter(Tab2.this.getActivity(), R.layout.listview_applink_item_adv, apps);
                setListAdapter(adapter);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            if (showProgress) {
                progressDialog = new ProgressDialog(Tab2.this.getActivity());
                progressDialog.setMessage("Loading data...");
                progressDialog.setIndeterminate(false);
                // Being cancelable lets back dismiss the dialog, but the task keeps running and
                // still updates the list.
                progressDialog.setCancelable(true);
                progressDialog.show();
            }
        }
    }
}
