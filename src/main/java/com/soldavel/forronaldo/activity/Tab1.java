/*
 * Shows the main menu tab: a grid of six entries built through ImageAdapter from the parallel
 * itemTitles and itemIcons arrays, with a banner ad below it and an interstitial ad loaded in
 * advance. Grid clicks go to TabItemClickListener and ad events go to AdCloseListener. Each of
 * these is given this fragment, so it can act on the fragment's public fields and static
 * accessors. onCreate prepares the interstitial once per fragment instance. onCreateView builds
 * the grid and loads the banner each time the view is made, and onDestroy releases the banner.
 */
package com.soldavel.forronaldo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.handlers.ImageAdapter;
import app.ui.handlers.AdCloseListener;
import app.ui.handlers.TabItemClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.soldavel.forronaldo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tab1 extends Fragment {

    public View rootView;
    public enum MenuType {
        Settings,
        Keyboard
    }
    public ImageView backgroundBlurLayer;
    public GridView gridView;
    public ImageAdapter adapter;
    public TextView textView;
    public InterstitialAd interstitialAd;
    public final int itemLimit = 1;
    public AdView adView;
    public List<String> titleList = new ArrayList<>();
    public List<String> resultList = new ArrayList<>();
    public MenuType type = MenuType.Settings;

    public static MenuType getType(Tab1 tab) {
        return tab.type;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static MenuType setType(Tab1 tab, MenuType type) {
        tab.type = type;
        return type;
    }

    public static InterstitialAd getInterstitialAd(Tab1 tab) {
        return tab.interstitialAd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the ad is requested once per fragment
        // instance and is not remade when the view is rebuilt. getActivity is usable here because
        // the fragment is attached before onCreate.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_full));
        // AdCloseListener receives this fragment so it can reach back into the fragment's state.
        interstitialAd.setAdListener(new AdCloseListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    // Menu items
    public String[] itemTitles = new String[]{"Setting", "Wallpaper", "Keyboard", "Privacy Policy", "Rate Now", "Share app"};

    /**
     * Paired by index with itemTitles: entry i of each array makes grid cell i, so both arrays
     * must keep the same length and order.
     */
    public Integer[] itemIcons = new Integer[]{
            R.drawable.ic_main_setting,
            R.drawable.ic_wallpaper,
            R.drawable.ic_keyboard,
            R.drawable.ic_lockstyle,
            R.drawable.ic_rateus,
            R.drawable.ic_shareapp
    };




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_tab1, container, false);

        backgroundBlurLayer = (ImageView) rootView.findViewById(R.id.BackgroundBlurLayer);

        gridView = (GridView) rootView.findViewById(R.id.gridViewOfOne);
        adapter = new ImageAdapter(getActivity(), itemTitles, itemIcons);
        gridView.setAdapter(adapter);
        // Clicks are handled by TabItemClickListener, which receives this fragment to reach its
        // state.
        gridView.setOnItemClickListener(new TabItemClickListener(this));



        // add ad
        adView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);


        return rootView;
    }



    @Override
    public void onDestroy() {
        // adView is set only once onCreateView has run, so it can still be null if the view was
        // never created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // Request code 1 is handled here; every other code goes to the base Fragment handling.
            case 1: {
                // Initialize a map.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Pairs each permission with the result at the same index, so grantResults is read
                // as being at least as long as permissions.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                break;
            }
            default:
                // Calling super onRequestPermissionsResult
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
